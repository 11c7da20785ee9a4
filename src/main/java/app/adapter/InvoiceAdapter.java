/*
 * Lists rows that each download a PDF from the server and open it. Tapping a row's download area
 * starts a DownloadTask, which on a background thread makes a folder under external storage,
 * creates the target file and streams the URL into it through FileDownloader. onPostExecute then
 * runs on the main thread and passes the same file to openPdf, which starts a PDF viewer through a
 * FileProvider content URI. The invoiceFile field carries the file from the background step to the
 * main-thread step.
 */
package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import utils.FontUtil;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> {

    /**
     * Used for string resources, the FileProvider lookup, starting the viewer and showing the
     * Toast.
     */
    Context context;
    /**
     * Written in doInBackground and read in onPostExecute; every task started by this adapter
     * writes the same field.
     */
    File invoiceFile;
    public InvoiceAdapter(Context context) {
        this.context = context;
    }
    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_custom, parent, false);
        FontUtil.setFont(parent.getContext(), "SERIF",
                "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new InvoiceViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final InvoiceViewHolder holder, final int position) {
        // Set on every bind, so a recycled row's old listener is replaced.
        holder.downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An AsyncTask instance can be executed only once, so each click makes a new one.
                DownloadTask downloadTask = new DownloadTask();
                // The first argument is the URL, the second the file name, e.g. app name "X" and a
                // clock of 12345 ms give "X12345.pdf", so each click targets a new file.
                downloadTask.execute(RetrofitClientInstance.serverUrl() + "maven-1.x/maven.pdf",
                        context.getResources().getString(R.string.app_name) + System.currentTimeMillis() +".pdf");
            }
        });
    }
    @Override
    public int getItemCount() {
        // The count is fixed; every row binds the same listener and downloads the same URL.
        return 8;
    }
    public class InvoiceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout, downloadLayout;
        TextView messageTv, dateTv, remarkTv, statusTv;
        public InvoiceViewHolder(View itemView) {
            super(itemView);
            rowLayout = (LinearLayout)itemView.findViewById(R.id.rl);
            messageTv = (TextView) itemView.findViewById(R.id.msg);
            dateTv = (TextView) itemView.findViewById(R.id.date);
            remarkTv = (TextView) itemView.findViewById(R.id.rem);
            statusTv = (TextView) itemView.findViewById(R.id.status);
            downloadLayout = (LinearLayout) itemView.findViewById(R.id.download);
        }
    }

    /**
     * Takes the URL and file name as String parameters and reports no progress or result.
     */
    private class DownloadTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... arg0) {
            String download = arg0[0];
            String fileName = arg0[1];
            //Create the invoice folder if it does not exist
            File directory = new File(Environment.getExternalStorageDirectory() + "/" +context.getResources().getString(R.string.app_name) + "/Invoice/");
            // mkdirs also creates missing parent folders; its result is not checked.
            if(!directory.exists()){
                directory.mkdirs();
            }
            invoiceFile = new File(directory, fileName);
            try {
                // The empty file is created first; the downloader deletes it again if the
                // download fails, so openPdf does not find it.
                invoiceFile.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // Runs synchronously on this background thread, so onPostExecute sees the finished or
            // deleted file.
            FileDownloader.downloadFile(download, invoiceFile);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
                // Runs on the main thread after doInBackground returns.
                openPdf(invoiceFile);

        }
    }

    /**
     * Holds no adapter state, so it can be used without an adapter instance.
     */
    public static class FileDownloader {

        /**
         * The second parameter is the target file, not a folder. On an error the target file is
         * deleted, so a partial or failed download is not left behind.
         */
        public static void downloadFile(String fileURL, File directory) {
            try {
                URL url = new URL(fileURL);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // getInputStream throws an IOException when the server answers with an error
                // status, which reaches the catch blocks below.
                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                FileOutputStream fileOutputStream = new FileOutputStream(directory);
                int totalSize = urlConnection.getContentLength();
                // Each read copies at most 1024 * 1024 = 1,048,576 bytes.
                byte[] buffer = new byte[1024 * 1024];
                int bufferLength = 0;
                // read returns -1 at the end of the stream, which ends the loop.
                while((bufferLength = inputStream.read(buffer))>0 ){
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
                fileOutputStream.close();
                inputStream.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                directory.delete();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                directory.delete();
            } catch (IOException e) {
                e.printStackTrace();
                directory.delete();
            }
        }
    }

    /**
     * Does nothing if the file was never created or was deleted after a failed download.
     */
    private void openPdf(File file) {

        if (file.exists()){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority is the package name plus ".provider"; getUriForFile throws
            // IllegalArgumentException if no FileProvider with that authority covers this file's
            // path.
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            intent.setDataAndType(uri, "application/pdf");
            // Lets the viewer app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Reached when no installed app handles application/pdf.
                Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }
        }
    }
}
