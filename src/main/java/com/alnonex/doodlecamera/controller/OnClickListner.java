/*
 * Routes clicks from a screen's buttons, chosen by view ID, to their actions: opening the camera
 * or gallery picker, saving or sharing the current bitmap, sharing the app, showing more apps, or
 * going back. Camera, gallery and photo sharing first request runtime permissions through
 * PermissionWrapper and act only in onGrant, so a denial does nothing. The bitmap used for saving
 * and sharing is the one given to the two-argument constructor.
 */
package com.alnonex.doodlecamera.controller;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.alnonex.doodlecamera.R;
import com.alnonex.doodlecamera.utils.Constants;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import pl.aprilapps.easyphotopicker.EasyImage;

public class OnClickListner {

    Activity activity;
    /**
     * Set only by the two-argument constructor; the download and share-image cases use it, while
     * the other cases need only the activity.
     */
    Bitmap bitmap;

    public OnClickListner(Activity activity) {
        this.activity = activity;
    }

    public OnClickListner(Activity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    /**
     * IDs not listed in the switch are ignored.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.layoutCamera: {
                onAskPermissionCamera();
            }
            break;
            case R.id.layoutGallery: {
                onAskPermissionGallery();
            }
            break;

            case R.id.layoutDownloadImage: {
                Constants.saveBitmapToGallery(activity, bitmap);
            }
            break;
            case R.id.layoutShareImage: {
                onSharePhoto();
            }
            break;

            case R.id.layoutShare: {
                Constants.shareApp(activity, activity.getString(R.string.sharetextmessage));
            }
            break;

            case R.id.layoutMore: {
                Constants.showMoreApps(activity);
            }
            break;

            case R.id.ivClose:
                // Closing behaves like the back key, so the activity's own back handling decides
                // what happens.
                activity.onBackPressed();
                break;

        }
    }

    private void onAskPermissionCamera() {

        // Both storage and camera access must be granted before EasyImage opens the camera; its
        // result returns to the activity under the request code Constants.OPEN_CAMERA.
        new PermissionWrapper
                .Builder(activity)
                .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
                .addPermissionRationale(activity.getString(R.string.camera_rational_message))
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        EasyImage.openCamera(activity, Constants.OPEN_CAMERA);
                    }

                    @Override
                    public void onDenied(String permission) {
                    }
                })
                .build().request();
    }

    private void onAskPermissionGallery() {

        // Only storage access is requested before the chooser opens; the picked image returns to
        // the activity under the request code Constants.OPEN_GALLERY.
        new PermissionWrapper
                .Builder(activity)
                .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .addPermissionRationale(activity.getString(R.string.storage_rational_message))
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        EasyImage.openChooserWithGallery(activity, activity.getString(R.string.choose_gallery), Constants.OPEN_GALLERY);
                    }

                    @Override
                    public void onDenied(String permission) {
                    }
                })
                .build().request();
    }

    private void onSharePhoto() {

        // The bitmap is handed to Constants.shareBitmap only after storage access is granted,
        // together with the share text and the chooser title.
        new PermissionWrapper
                .Builder(activity)
                .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .addPermissionRationale(activity.getString(R.string.storage_rational_message))
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        Constants.shareBitmap(activity, bitmap, activity.getString(R.string.sharetextmessage), activity.getString(R.string.choose_app_to_share));
                    }

                    @Override
                    public void onDenied(String permission) {
                    }
                })
                .build().request();
    }
}
