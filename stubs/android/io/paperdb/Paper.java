/*
 * Keeps each value by Java serialization in its own file, named after its key with slashes made
 * underscores, under the folder that init sets.
 */
package io.paperdb;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stand-in of PaperDB (not served by a registry): one book of Serializable values, each kept in a
 * file named after its key under the app's files folder (Paper.init names it).
 */
public final class Paper {
    private static File dir;

    private Paper() {
    }

    public static void init(Context context) {
        dir = new File(context.getFilesDir(), "io.paperdb");
        dir.mkdirs();
    }

    public static Book book() {
        if (dir == null) throw new IllegalStateException("Paper.init(context) was not called");
        return new Book(dir);
    }

    public static final class Book {
        private final File dir;

        Book(File dir) {
            this.dir = dir;
        }

        private File file(String key) {
            return new File(dir, key.replace('/', '_') + ".pt");
        }

        /**
         * This stub needs Serializable values, unlike PaperDB, which serializes with Kryo.
         */
        public <T> Book write(String key, T value) {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
                out.writeObject(value);
            } catch (Exception e) {
                throw new RuntimeException("Paper: cannot write " + key, e);
            }
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T read(String key, T defaultValue) {
            File f = file(key);
            if (!f.exists()) return defaultValue;
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
                return (T) in.readObject();
            } catch (Exception e) {
                throw new RuntimeException("Paper: cannot read " + key, e);
            }
        }

        public void delete(String key) {
            file(key).delete();
        }
    }
}
