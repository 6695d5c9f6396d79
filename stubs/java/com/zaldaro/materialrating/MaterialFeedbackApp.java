// Stand-in for the com.zaldaro.materialrating feedback dialog (not served): mails the typed text, refuses an empty one.
package com.zaldaro.materialrating;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

public class MaterialFeedbackApp extends DialogFragment {
    public MaterialFeedbackApp() {
    }

    public MaterialFeedbackApp(String email) {
        Bundle args = new Bundle();
        args.putString("email", email);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        if (getDialog() != null) getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.lib_rate_dialog_feedback_app, container, false);
        EditText text = view.findViewById(R.id.et_feedback);
        view.findViewById(R.id.lib_feedback_button).setOnClickListener(v -> send(text.getText().toString().trim()));
        return view;
    }

    private void send(String text) {
        if (text.isEmpty()) {
            Toast.makeText(requireContext(), R.string.lib_rate_feedback_write, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + requireArguments().getString("email")));
        mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.lib_rate_lib_feedback));
        mail.putExtra(Intent.EXTRA_TEXT, text);
        try {
            startActivity(mail);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), R.string.lib_rate_oh_no, Toast.LENGTH_SHORT).show();
        }
        dismiss();
    }
}
