import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs (via exec-maven-plugin, as a JDK single-file program) in generate-sources:
 *  1. unzips every AAR of target/aar-files into target/aars/NAME/,
 *  2. extracts each AAR's classes.jar and libs/*.jar into target/classes (compile + test class path),
 *  3. runs Debian's aapt (v1) over the app res/ and assets/ + every AAR res/ -> R.java for the app and each
 *     library package (--extra-packages) and a resource apk,
 *  4. writes com/android/tools/test_config.properties (Robolectric's DefaultManifestFactory) into target/test-classes.
 * Args: basedir buildDir appPackage aaptExecutable frameworkResApk
 */
public class AarPrep {
    public static void main(String[] a) throws Exception {
        Path base = Paths.get(a[0]), build = Paths.get(a[1]);
        String appPackage = a[2], aapt = a[3], framework = a[4];
        Path aarFiles = build.resolve("aar-files"), aars = build.resolve("aars");
        Path classes = build.resolve("classes"), testClasses = build.resolve("test-classes");
        Path gen = build.resolve("generated-sources/r"), resApk = build.resolve("resources.ap_");
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), appRes = base.resolve("src/main/res");

        List<Path> aarList;
        try (Stream<Path> s = Files.list(aarFiles)) {
            // Sorted by path, so the AAR order is the same on every run. That order sets the -S
            // order and which jar's copy of a duplicate class is kept.
            aarList = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        List<String> resArgs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        Files.createDirectories(classes);
        for (Path aar : aarList) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aars.resolve(name);
            unzip(aar, dir, null);
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) {
                    String rel = dir.relativize(jar).toString().replace('\\', '/');
                    // Only the top-level classes.jar and jars directly under libs/ are merged.
                    // META-INF is skipped because all jars land in one directory and their
                    // META-INF files would overwrite each other.
                    if (rel.equals("classes.jar") || rel.matches("libs/[^/]+\\.jar")) unzip(jar, classes, "META-INF/");
                }
            }
            Path res = dir.resolve("res");
            // A res directory with no regular file anywhere below it is not passed to aapt.
            if (Files.isDirectory(res) && hasFiles(res)) {
                // Edits the unpacked copy under aars/ in place, before aapt reads it.
                fixValuesForAaptV1(res);
                resArgs.add("-S");
                resArgs.add(res.toString());
                // A library with res/ must have a top-level AndroidManifest.xml, or readString
                // throws.
                String m = Files.readString(dir.resolve("AndroidManifest.xml"));
                Matcher mm = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"").matcher(m);
                // The first package attribute is used. A library sharing the app's package is left
                // out, since the app's R already covers it. The set drops repeats and keeps their
                // order.
                if (mm.find() && !mm.group(1).equals(appPackage)) packages.add(mm.group(1));
            }
        }
        Files.createDirectories(gen);
        // -f overwrites existing output, and -m writes R.java into package directories under -J.
        // --auto-add-overlay lets the later -S directories add resources the app lacks.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework, "-S", appRes.toString()));
        // Library res directories follow the app's, so with aapt v1 the app's resource wins a name
        // clash.
        cmd.addAll(resArgs);
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // Joined with ':', for example "a.b:c.d".
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", resApk.toString()));
        System.out.println("[AarPrep] " + aarList.size() + " AARs, " + packages.size() + " library R packages");
        System.out.println("[AarPrep] " + String.join(" ", cmd));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        // A nonzero exit stops the build here, before the test config is written.
        if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);

        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Paths are absolute and pass through esc, because a properties file reads a backslash as
        // an escape.
        Files.writeString(cfg,
                "android_merged_manifest=" + esc(manifest) + "\n"
                + "android_resource_apk=" + esc(resApk) + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * The % is required, so 30% and 25%p match but 16dp does not.
     */
    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\">\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern ANDROID_ATTR_WITH_FORMAT =
            Pattern.compile("<attr\\b[^>]*\\bname=\"android:[^\"]+\"[^>]*>");

    /** AGP/aapt2-era values.xml constructs that aapt v1 rejects. */
    static final int FRAMEWORK_API = 29; // Debian's framework-res.apk is Android 10

    static void fixValuesForAaptV1(Path res) throws IOException {
        // res/*-v30, *-v31 ... reference framework resources newer than framework-res.apk
        // (aapt: "No resource found ... '@android:color/system_neutral1_1000'"): drop them, the
        // lower-API fallbacks are used at run time instead
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
            for (Path d : ds) {
                // Only a trailing -vN counts. values-night-v31 is deleted (31 > 29) and values-v21
                // is kept.
                Matcher v = Pattern.compile("-v(\\d+)$").matcher(d.getFileName().toString());
                if (v.find() && Integer.parseInt(v.group(1)) > FRAMEWORK_API) deleteTree(d);
            }
        }
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String t = Files.readString(f), o = t;
                if (!f.getParent().getFileName().toString().startsWith("values")) {
                    // forward references to ids declared later (aapt2 accepts, aapt v1: "No resource found
                    // that matches the given name (at 'checkedButton' with value '@id/...')")
                    t = t.replace("\"@id/", "\"@+id/");
                    if (!t.equals(o)) Files.writeString(f, t);
                    continue;
                }
                // "<id name=x/>" (aapt2 shorthand) -> "<item type=id name=x/>"  (aapt: "Found tag id where item is expected")
                t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // <dimen name=x>30%</dimen> (aapt: "Fraction types not allowed") -> <item type=dimen format=fraction>
                t = DIMEN_FRACTION.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // "<attr format=.. name=android:x/>" inside declare-styleable redefines a framework attr
                // (aapt: 'Attribute "android:translationX" has already been defined')
                Matcher m = ANDROID_ATTR_WITH_FORMAT.matcher(t);
                StringBuilder sb = new StringBuilder();
                // quoteReplacement is needed because the tag text may hold $ or \.
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(
                        m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                m.appendTail(sb);
                t = sb.toString();
                if (!t.equals(o)) Files.writeString(f, t);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order deletes children before their directory, since Files.delete fails on a
            // non-empty directory.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static String esc(Path p) { return p.toAbsolutePath().toString().replace("\\", "\\\\"); }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void unzip(Path zip, Path dest, String skipPrefix) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (skipPrefix != null && n.startsWith(skipPrefix)) continue;
                Path out = dest.resolve(n).normalize();
                // Entries whose normalized path leaves dest, such as "../x", are rejected.
                if (!out.startsWith(dest)) throw new IOException("bad zip entry " + n);
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                // An entry may come without entries for its directories, so parents are created
                // first.
                Files.createDirectories(out.getParent());
                // A later entry overwrites a same-named file, so a class found in several jars
                // comes from the last one extracted.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
