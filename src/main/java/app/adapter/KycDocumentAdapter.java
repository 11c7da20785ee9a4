/*
 * A RecyclerView adapter that lists KYC documents, showing each one's name, a Mandatory or
 * Optional label and, once a document URL exists, its verification status, message and image
 * loaded with Picasso. Tapping a row's image or upload area stores that row's record id and
 * position in public static fields, then shows a picker dialog if camera and storage permissions
 * are all held, or requests them if not. A verified row's image opens a preview dialog instead.
 * The picker starts an activity for result on the hosting Edit_profile: request code 0 for the
 * camera and 1 for the gallery. The list, context and picker dialog are static, so every instance
 * of the adapter shares them.
 */
package app.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.KycListFragment;
import utils.FontUtil;

import com.app.mobipaisa.Activity.Edit_profile;
import com.app.mobipaisa.Dto.Response.getprofiledetres_dto;
import com.app.mobipaisa.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class KycDocumentAdapter extends RecyclerView.Adapter<KycDocumentAdapter.KycViewHolder> {
    /**
     * Rebuilt in every onCreateViewHolder call, so all rows show whichever preview dialog was
     * built most recently.
     */
    ImagePreviewDialog imagePreviewDialog;
    /**
     * Set together with selectedRecordId on each image or upload tap, before the picker is shown
     * or permissions are requested.
     */
    public static int selectedPosition;
    /**
     * Static and replaced in every onCreateViewHolder call, so the listeners set in
     * onBindViewHolder act on the latest dialog.
     */
    static DocumentPickerDialog documentPickerDialog;
    public static String selectedRecordId;
    /**
     * Static, so constructing another adapter replaces the list for every instance.
     */
    public static List<getprofiledetres_dto.Kyc> kycList;
    /**
     * Content URI from FileProvider that openCamera hands to the camera as its output target.
     */
    public Uri photoUri;
    /**
     * Assigned through the constructor even though it is static; it must be an Activity for the
     * permission calls and an Edit_profile for the startActivityForResult casts.
     */
    static Context context;
    /**
     * Requested together as one batch under request code 1.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public KycDocumentAdapter(Context context, List<getprofiledetres_dto.Kyc> kycList) {
        this.context = context;
        this.kycList = kycList;
    }

    /**
     * createTempFile adds a generated part between the "JPEG_" prefix with its second-precision
     * timestamp and ".jpg", so two captures within the same second still get separate files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // createTempFile throws IOException if this folder does not exist, so it is created
        // first when missing.
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The boolean result is ignored; if the folder still cannot be made, createTempFile throws
        // the IOException, and openCamera passes it on.
        storageDir.mkdirs();
        // After the file exists, its absolute path with a "file:" prefix is stored in
        // Edit_profile.imageUri, and the File is returned for openCamera to wrap in a content URI.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path
        Edit_profile.imageUri = "file:" + image.getAbsolutePath();
        return image;
    }

    @Override
    public KycViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kyc_custom, parent, false);
        FontUtil.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Both dialogs are built here, for each new holder, using the parent's context and the
        // custom dialog theme.
        documentPickerDialog = new DocumentPickerDialog(parent.getContext(), R.style.ThemeDialogCustom);
        imagePreviewDialog = new ImagePreviewDialog(parent.getContext(), R.style.ThemeDialogCustom);
        final KycViewHolder holder = new KycViewHolder(view);
        // With recycling off, holders are not handed back for reuse, so rows coming on screen get
        // freshly created holders and dialogs.
        holder.setIsRecyclable(false);
        return holder;
    }

    /**
     * Opens an image chooser; the result comes back to Edit_profile under request code 1.
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        ((Edit_profile) context).startActivityForResult(intent, 1);
    }

    @Override
    public int getItemCount() {
        return kycList.size();
    }

    /**
     * An IOException from createImageFile propagates before any intent is started. EXTRA_OUTPUT
     * makes the camera write the full image to the new file, and the result arrives under request
     * code 0.
     */
    public void openCamera() throws IOException {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoUri = FileProvider.getUriForFile(
                context,
                "com.app.mobipaisa.provider",
                createImageFile());
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        ((Edit_profile) context).startActivityForResult(cameraIntent, 0);
    }

    /**
     * Both branches make the same request for all three permissions with code 1, so the rationale
     * check does not change what is asked.
     */
    public void requestCameraPermissions() {
        // Permission has not been granted and must be requested.
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                Manifest.permission.CAMERA)
                || ActivityCompat.shouldShowRequestPermissionRationale(
                (Activity) context, Manifest.permission.READ_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(
                (Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, 1);

        } else {
            // Permissions have not been granted yet. Request them directly.
            ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, 1);
        }

    }

    @Override
    public void onBindViewHolder(final KycViewHolder holder, final int position) {
        holder.documentNameText.setText(kycList.get(position).getDocName());
        // "on" gives a red Mandatory label and "off" a green Optional one; any other value leaves
        // the label text as the layout set it.
        if (kycList.get(position).getIsOptional().contentEquals("on")) {
            holder.optionalText.setText("Mandatory");
            holder.optionalText.setTextColor(context.getResources().getColor(R.color.red));
        } else if (kycList.get(position).getIsOptional().contentEquals("off")) {
            holder.optionalText.setText("Optional");
            holder.optionalText.setTextColor(context.getResources().getColor(R.color.dgreen));
        }

        // Rows without a document URL skip status, message and image and keep the layout's
        // defaults.
        if (kycList.get(position).getDocUrl() != null) {
            holder.statusIcon.setVisibility(View.GONE);
            // The small loader stays visible until one of the Picasso callbacks hides it.
            holder.loaderView.setVisibility(View.VISIBLE);
            // Only these three statuses set text and colour; any other value leaves the status
            // view unchanged.
            if (kycList.get(position).getVerifyStatus().contentEquals("Verified")) {
                holder.verifyStatusText.setText(kycList.get(position).getVerifyStatus());
                holder.verifyStatusText.setTextColor(context.getResources().getColor(R.color.dgreen));
            } else if (kycList.get(position).getVerifyStatus().contentEquals("Pending")) {
                holder.verifyStatusText.setText(kycList.get(position).getVerifyStatus());
                holder.verifyStatusText.setTextColor(context.getResources().getColor(R.color.yellow));
            } else if (kycList.get(position).getVerifyStatus().contentEquals("Rejected")) {
                holder.verifyStatusText.setText(kycList.get(position).getVerifyStatus());
                holder.verifyStatusText.setTextColor(context.getResources().getColor(R.color.red));
            }
            holder.messageText.setText(kycList.get(position).getMessage());
            // fit() scales the image to the ImageView's measured size, so Picasso waits for layout
            // before loading.
            Picasso.get().load(kycList.get(position).getDocUrl()).fit().into(holder.documentImage, new Callback() {
                @Override
                public void onSuccess() {
                    // Each successful load hides and stops the fragment's static shimmer, so the
                    // first image that loads ends the shimmer for the whole list.
                    KycListFragment.shimmerContainer.setVisibility(View.GONE);
                    KycListFragment.shimmerContainer.stopShimmer();
                    holder.loaderView.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    // On failure only the row's own loader and icon are hidden; the fragment's
                    // shimmer is not touched here.
                    holder.loaderView.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.GONE);
                }
            });
        }


        holder.documentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or non-Verified status leads to the upload flow; a Verified status leads
                // to the read-only preview.
                if (kycList.get(position).getVerifyStatus() == null || !kycList.get(position).getVerifyStatus().contentEquals("Verified")) {
                    selectedRecordId = kycList.get(position).getRecordId();
                    selectedPosition = position;
                    // All three permissions are checked for this package; the picker opens only if
                    // every one is granted.
                    PackageManager pm = context.getPackageManager();
                    int hasPerm = pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getPackageName());
                    int hasPerm2 = pm.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, context.getPackageName());
                    int hasPerm3 = pm.checkPermission(Manifest.permission.CAMERA, context.getPackageName());

                    if (hasPerm == PackageManager.PERMISSION_GRANTED && hasPerm2 == PackageManager.PERMISSION_GRANTED && hasPerm3 == PackageManager.PERMISSION_GRANTED) {
                        documentPickerDialog.show();
                    } else {
                        // After the permissions are granted, the user has to tap again to get the
                        // picker.
                        requestCameraPermissions();
                    }
                } else {
                    if (kycList.get(position).getVerifyStatus().contentEquals("Verified")) {
                        imagePreviewDialog.show();
                        // The placeholder shows until the document loads; both callbacks are
                        // empty, so a failed load keeps the placeholder.
                        Picasso.get().load(kycList.get(position).getDocUrl()).placeholder(R.drawable.ic_picture).fit().into(imagePreviewDialog.previewImage, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
                    }
                }
            }
        });

        // Unlike the image tap, the upload area does not look at the verification status, so even
        // a verified row can start a new upload.
        holder.uploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRecordId = kycList.get(position).getRecordId();
                selectedPosition = position;
                PackageManager pm = context.getPackageManager();
                int hasPerm = pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getPackageName());
                int hasPerm2 = pm.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, context.getPackageName());
                int hasPerm3 = pm.checkPermission(Manifest.permission.CAMERA, context.getPackageName());
                if (hasPerm == PackageManager.PERMISSION_GRANTED && hasPerm2 == PackageManager.PERMISSION_GRANTED && hasPerm3 == PackageManager.PERMISSION_GRANTED) {
                    documentPickerDialog.show();
                } else {
                    requestCameraPermissions();
                }
            }
        });

        // backButton is static, so this listener goes on the back view of the most recently built
        // preview dialog and is set again on every bind.
        ImagePreviewDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagePreviewDialog.dismiss();
            }
        });

        // backButton, galleryLayout and cameraLayout are static fields reached through the
        // instance, so each bind points them at the latest picker dialog.
        documentPickerDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                documentPickerDialog.dismiss();
            }
        });

        documentPickerDialog.galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery is started before the picker is dismissed.
                openGallery();
                documentPickerDialog.dismiss();
            }
        });

        documentPickerDialog.cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If the image file cannot be created, the stack trace is printed, no camera
                    // starts, and the dialog is still dismissed.
                    openCamera();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                documentPickerDialog.dismiss();
            }
        });

    }

    /**
     * Each new dialog overwrites the static view fields, so they always refer to the views of the
     * last one built.
     */
    public static class DocumentPickerDialog extends Dialog {
        public static RelativeLayout cameraLayout, galleryLayout;
        public static RelativeLayout backButton;

        public DocumentPickerDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_document);
            FontUtil.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backButton = (RelativeLayout) findViewById(R.id.back);
            cameraLayout = (RelativeLayout) findViewById(R.id.camrl);
            galleryLayout = (RelativeLayout) findViewById(R.id.gallrl);
        }
    }

    /**
     * Like the picker dialog, each construction overwrites the static previewImage and backButton
     * with the new dialog's views.
     */
    public static class ImagePreviewDialog extends Dialog {
        public static ImageView previewImage;
        public static RelativeLayout backButton;

        public ImagePreviewDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_img);
            FontUtil.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backButton = (RelativeLayout) findViewById(R.id.back);
            previewImage = (ImageView) findViewById(R.id.img);

        }
    }

    /**
     * Looks up the row's views once so bind calls can set them without further lookups.
     */
    public class KycViewHolder extends RecyclerView.ViewHolder {
        public TextView documentNameText, optionalText;
        TextView verifyStatusText, messageText;
        ImageView documentImage, statusIcon;
        RelativeLayout uploadLayout;
        ProgressBar loaderView;

        public KycViewHolder(View v) {
            super(v);
            uploadLayout = (RelativeLayout) v.findViewById(R.id.upload);
            documentNameText = (TextView) v.findViewById(R.id.amountRangeTv);
            optionalText = (TextView) v.findViewById(R.id.optional);
            documentImage = (ImageView) v.findViewById(R.id.img);
            statusIcon = (ImageView) v.findViewById(R.id.icon);
            loaderView = (ProgressBar) v.findViewById(R.id.loaderSmall);
            verifyStatusText = (TextView) v.findViewById(R.id.status);
            messageText = (TextView) v.findViewById(R.id.msg);

        }
    }
}
