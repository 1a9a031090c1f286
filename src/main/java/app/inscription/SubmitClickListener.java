/*
 * Submit-button handler for the inscription dialog. It checks that name, package, courses, email,
 * picture, topic and comment are all filled, that the email has an '@' and that the device is
 * online. It then builds a subject and a labelled multi-line body from the fields and hands them,
 * with the sender, password and destination string resources and the activity's picture, to
 * SendMailTask. Each failed check shows a Toasty toast instead and leaves the dialog and its
 * fields as they are.
 */
package app.inscription;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrotro.conservadortrinidad.MainActivity;
import com.dalrotro.conservadortrinidad.R;
import com.google.android.material.textfield.TextInputEditText;

import app.mail.SendMailTask;
import es.dmoral.toasty.Toasty;
import kotlin.jvm.internal.Intrinsics;

final public class SubmitClickListener implements DialogInterface.OnClickListener {
  public final MainActivity activity;

  public SubmitClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    TextInputEditText nameView = (TextInputEditText)MainActivity.getInscriptionView(this.activity).findViewById(ResourceIds.name);
    Intrinsics.checkNotNullExpressionValue(nameView, "inscriptionView.name");
    Toast toast;
    if(!Intrinsics.areEqual(String.valueOf(nameView.getText()).trim(), "")) {
      TextView packageView = (TextView)MainActivity.getInscriptionView(this.activity).findViewById(ResourceIds.type_package_button);
      Intrinsics.checkNotNullExpressionValue(packageView, "inscriptionView.type_package_button");
      // For the TextViews the raw text is compared, untrimmed, so a value of only spaces passes.
      if(!Intrinsics.areEqual(packageView.getText(), "")) {
        TextView cursesView = (TextView)MainActivity.getInscriptionView(this.activity).findViewById(ResourceIds.curses_selected);
        Intrinsics.checkNotNullExpressionValue(cursesView, "inscriptionView.curses_selected");
        if(!Intrinsics.areEqual(cursesView.getText(), "")) {
          TextInputEditText emailView = (TextInputEditText)MainActivity.getInscriptionView(this.activity).findViewById(ResourceIds.email);
          Intrinsics.checkNotNullExpressionValue(emailView, "inscriptionView.email");
          if(!Intrinsics.areEqual(String.valueOf(emailView.getText()).trim(), "")) {
            // The picture lives on the activity, not in the view, so it is checked here alongside
            // the form fields.
            if(this.activity.pictureBitmap != null) {
              View inscriptionView = this.activity.inscriptionView;
              // The inscriptionView field is read directly here; if it was never set this throws
              // Kotlin's uninitialized-property exception, not a null pointer error.
              if(inscriptionView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("inscriptionView");
                throw null;
              }

              TextInputEditText topicView = (TextInputEditText)inscriptionView.findViewById(ResourceIds.topic);
              Intrinsics.checkNotNullExpressionValue(topicView, "inscriptionView.topic");
              if(!Intrinsics.areEqual(String.valueOf(topicView.getText()).trim(), "")) {
                TextInputEditText commentView = (TextInputEditText)MainActivity.getInscriptionView(this.activity).findViewById(ResourceIds.comment);
                Intrinsics.checkNotNullExpressionValue(commentView, "inscriptionView.comment");
                if(!Intrinsics.areEqual(String.valueOf(commentView.getText()).trim(), "")) {
                  TextInputEditText mailView = (TextInputEditText)MainActivity.getInscriptionView(this.activity).findViewById(ResourceIds.email);
                  Intrinsics.checkNotNullExpressionValue(mailView, "inscriptionView.email");
                  String mail = String.valueOf(mailView.getText()).trim();
                  if(mail == null) {
                    Intrinsics.checkNotNullParameter(null, "$this$contains");
                    throw null;
                  }

                  // Only the presence of '@' anywhere is tested; e.g. "a@" passes, while "ab.com"
                  // gets the warning below.
                  if(mail.indexOf("@", 0) >= 0) {
                    // Offline, nothing is sent and the error toast is shown instead.
                    if(this.activity.isNetworkConnected()) {
                      String from = this.activity.getString(R.string.gmail_from);
                      Intrinsics.checkNotNullExpressionValue(from, "getString(R.string.gmail_from)");
                      String password = this.activity.getString(R.string.gmail_from_pass);
                      Intrinsics.checkNotNullExpressionValue(password, "getString(R.string.gmail_from_pass)");
                      String destination = this.activity.getString(R.string.gmail_dest);
                      Intrinsics.checkNotNullExpressionValue(destination, "getString(R.string.gmail_dest)");

                      // Subject is the topic_init string followed by the trimmed topic; a topic of
                      // "  Math  " adds just "Math".
                      StringBuilder subjectBuilder = (new StringBuilder()).append(this.activity.getString(R.string.topic_init));
                      TextInputEditText subjectView = (TextInputEditText)MainActivity.getInscriptionView(this.activity).findViewById(ResourceIds.topic);
                      Intrinsics.checkNotNullExpressionValue(subjectView, "inscriptionView.topic");
                      String subject = subjectBuilder.append(String.valueOf(subjectView.getText()).trim()).toString();

                      // Body order: message_init and name, then email_init and email, then
                      // type_package_init and package, then curses_selected_init and courses, then
                      // comment_init and comment. Each value is followed by a newline, and the
                      // body ends with the personal_picture_init label. Only the edit-text values
                      // are trimmed.
                      StringBuilder bodyBuilder = (new StringBuilder()).append(this.activity.getString(R.string.message_init));
                      TextInputEditText bodyNameView = (TextInputEditText)MainActivity.getInscriptionView(this.activity).findViewById(ResourceIds.name);
                      Intrinsics.checkNotNullExpressionValue(bodyNameView, "inscriptionView.name");
                      bodyBuilder.append(String.valueOf(bodyNameView.getText()).trim()).append("\n").append(this.activity.getString(R.string.email_init));
                      TextInputEditText bodyEmailView = (TextInputEditText)MainActivity.getInscriptionView(this.activity).findViewById(ResourceIds.email);
                      Intrinsics.checkNotNullExpressionValue(bodyEmailView, "inscriptionView.email");
                      bodyBuilder.append(String.valueOf(bodyEmailView.getText()).trim()).append("\n").append(this.activity.getString(R.string.type_package_init));
                      TextView bodyPackageView = (TextView)MainActivity.getInscriptionView(this.activity).findViewById(ResourceIds.type_package_button);
                      Intrinsics.checkNotNullExpressionValue(bodyPackageView, "inscriptionView.type_package_button");
                      bodyBuilder.append(bodyPackageView.getText()).append("\n").append(this.activity.getString(R.string.curses_selected_init));
                      TextView bodyCursesView = (TextView)MainActivity.getInscriptionView(this.activity).findViewById(ResourceIds.curses_selected);
                      Intrinsics.checkNotNullExpressionValue(bodyCursesView, "inscriptionView.curses_selected");
                      bodyBuilder.append(bodyCursesView.getText()).append("\n").append(this.activity.getString(R.string.comment_init));
                      TextInputEditText bodyCommentView = (TextInputEditText)MainActivity.getInscriptionView(this.activity).findViewById(ResourceIds.comment);
                      Intrinsics.checkNotNullExpressionValue(bodyCommentView, "inscriptionView.comment");
                      String body = bodyBuilder.append(String.valueOf(bodyCommentView.getText()).trim()).append("\n").append(this.activity.getString(R.string.personal_picture_init)).toString();

                      Bitmap picture = this.activity.pictureBitmap;
                      if(picture == null) {
                        Intrinsics.throwNpe();
                        throw null;
                      }

                      // The picture travels as an argument, so clearing the field afterwards does
                      // not take it from this task.
                      new SendMailTask(this.activity, from, password, destination, subject, body, picture).execute();
                      dialog.dismiss();
                      // Clearing the picture means the next submission fails the picture check
                      // until a new one is set.
                      this.activity.pictureBitmap = null;
                      return;
                    }

                    toast = Toasty.error(this.activity.getApplicationContext(), this.activity.getString(R.string.toast_error_message), Toast.LENGTH_SHORT, true);
                    toast.show();
                    return;
                  }

                  toast = Toasty.warning(this.activity.getApplicationContext(), this.activity.getString(R.string.toast_warning_message), Toast.LENGTH_SHORT, true);
                  toast.show();
                  return;
                }
              }
            }
          }
        }
      }
    }

    // Unlike the other toasts, this one passes the resource id directly rather than a resolved
    // string.
    toast = Toasty.warning(this.activity.getApplicationContext(), R.string.toast_warning_message_1, Toast.LENGTH_SHORT, true);
    toast.show();
  }
}
