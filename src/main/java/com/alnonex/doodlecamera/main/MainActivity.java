/*
 * Runs the home screen: it binds the main layout and gives its click handler the activity. Each
 * time the screen resumes it places the shared banner. A result carrying either the camera or the
 * gallery request code becomes an editor launch: EasyImage pulls the photo URI from the result,
 * and the activity passes it to EditActivity as a string extra.
 */
package com.alnonex.doodlecamera.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alnonex.doodlecamera.R;
import com.alnonex.doodlecamera.controller.OnClickListner;
import com.alnonex.doodlecamera.databinding.ActivityMainBinding;
import com.alnonex.doodlecamera.utils.Constants;

import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * The home screen: camera, gallery, share and more apps; a photo from the camera or the gallery
 * opens the editor.
 */
public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_main);
        binding.setHandler(new OnClickListner(activity));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs in onResume rather than onCreate, so coming back from another screen moves the
        // single banner back into this layout.
        adViewToLayout(binding.adLayout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.OPEN_CAMERA || requestCode == Constants.OPEN_GALLERY) {
            Uri photo = EasyImage.getPhotoUri(activity, resultCode, data);
            // A null URI opens nothing; otherwise the URI travels as its string form under
            // Constants.imageUri.
            if (photo != null)
                startActivity(new Intent(activity, EditActivity.class).putExtra(Constants.imageUri, photo.toString()));
        }
    }
}
