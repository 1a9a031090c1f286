/*
 * Sends an enrollment email with an image attachment in the background and reports the outcome to
 * the user. The three AsyncTask callbacks share state. onPreExecute shows a blocking progress
 * dialog, doInBackground builds and sends the message and records any failure in a flag, and
 * onPostExecute closes the dialog and shows an error or success toast based on that flag.
 */
package app.mail;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

/**
 * Every field is set once by the constructor, and all of them are needed before execute is called,
 * because doInBackground reads them.
 */
public final class SendMailTask extends AsyncTask<Object, Object, Object> {
        public final Context context;
        public final String from;
        public final String password;
        public final String recipient;
        public final String subject;
        public final String message;
        public final Bitmap image;

        public SendMailTask(Context context, String from, String password, String recipient, String subject, String message, Bitmap image) {
            this.context = context;
            this.from = from;
            this.password = password;
            this.recipient = recipient;
            this.subject = subject;
            this.message = message;
            this.image = image;
        }

        /**
         * Created in onPreExecute and dismissed in onPostExecute, so the task must be started
         * through execute for this field to be non-null at the end.
         */
        public ProgressDialog progressDialog;
        /**
         * Starts false and is only ever set to true. It is written on the worker thread and read
         * in onPostExecute.
         */
        public boolean failed;

        @Override
        public Object doInBackground(Object[] objects) {
            // Allows network access on this thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // The sender is given the same address as both account and From header, with the
            // single recipient wrapped in a one-element array.
            GmailSender sender = new GmailSender(from, password);
            sender.set_to(new String[]{recipient});
            sender.set_from(from);
            sender.set_subject(subject);
            sender.set_body(message);

            try {
                // The attachment step is inside the try, so an exception here marks the send as
                // failed without reaching send().
                sender.addAttachment(image);

                // A false result and a thrown exception are treated the same way, since both set
                // failed and lead to the error toast.
                if (sender.send()) {
                    Log.d("ContentValues", "doInBackground: email was sent correctly");
                } else {
                    Log.e("ContentValues", "doInBackground: email was not sent");
                    failed = true;
                }

            } catch (Exception e) {
                Log.e("MailApp", "Could not send email", e);
                failed = true;
                e.printStackTrace();
            }

            // There is no result value, so onPostExecute uses only the failed flag.
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The dialog is non-cancelable, so this dismiss is the only thing that closes it.
            progressDialog.dismiss();
            // The final true argument asks Toasty to show its icon. An error toast is chosen when
            // failed is true, otherwise a success toast.
            Toast toast = failed ? Toasty.error(context, "Error al enviar inscripción", Toast.LENGTH_SHORT, true) : Toasty.success(context, "Inscripción enviada con éxito", Toast.LENGTH_SHORT, true);
            toast.show();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // The last argument false makes the dialog non-cancelable, so the user cannot dismiss
            // it while the send is running.
            progressDialog = ProgressDialog.show(context,
                    // title
                    "Enviando inscripción",
                    // message
                    "Por favor espere...",
                    // indeterminate
                    false,
                    // cancelable
                    false);

        }
    }
