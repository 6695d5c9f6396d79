// Stand-in for the com.zaldaro.materialrating rating dialog (not served): 5 stars open the store page, fewer thank the user.
package com.zaldaro.materialrating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

public class MaterialRatingApp extends DialogFragment {
    public MaterialRatingApp() {
    }

    public MaterialRatingApp(Activity activity) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        if (getDialog() != null) getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.lib_rate_dialog_rating_app, container, false);
        RatingBar stars = view.findViewById(R.id.rtb);
        view.findViewById(R.id.lib_rate_button).setOnClickListener(v -> rate(Math.round(stars.getRating())));
        return view;
    }

    private void rate(int stars) {
        if (stars < 1) return;
        if (stars == 5) {
            String id = requireContext().getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
            }
        } else {
            Toast.makeText(requireContext(), R.string.lib_rate_thanks_feedback, Toast.LENGTH_SHORT).show();
        }
        dismiss();
    }
}
