/*
 * Drives the inscription flow end to end under Robolectric. The fab opens the form dialog, and the
 * form's buttons open list dialogs whose items are clicked through their shadows. The photo goes
 * through a real CropImageActivity fed by a registered content stream, and the send is checked
 * against a local GreenMail SMTPS server or by the toast it leaves. Form views are reached through
 * MainActivity.getInscriptionView, and the main looper is idled after clicks so posted dismissals
 * and listener work run before the asserts.
 */
package app.inscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.mail.SendMailTask;

import com.dalrotro.conservadortrinidad.MainActivity;
import com.dalrotro.conservadortrinidad.R;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import jakarta.mail.Message;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class InscriptionTest {
    /**
     * Each test gets its own resumed activity, so no form or picture carries over between tests.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Clicks the fab and returns the dialog it shows; the latest dialog is the form because
     * nothing else has opened since.
     */
    private AlertDialog openForm() {
        activity.findViewById(ResourceIds.fab_main).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Looks a view up in the form's own layout rather than in the activity, because the form views
     * live inside the dialog.
     */
    private <T extends View> T form(int id) {
        return MainActivity.getInscriptionView(activity).findViewById(id);
    }

    /**
     * Clicks a form button, then clicks the given item positions in order in the list dialog it
     * opened, and idles the looper so the listener's work and any dismissal finish; passing no
     * items just opens the list.
     */
    private AlertDialog tapAndPick(int button, int... items) {
        form(button).performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int item : items) shadowOf(list.getListView()).performItemClick(item);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    // Picks a photo as the user does: the picture button, the cropper's image pick, its answer.
    private void pickPhoto() throws Exception {
        // An 8 by 6 PNG is enough for the cropper to decode; its width of 8 is what
        // pickedPhotoFillsForm reads back from the round photo.
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Uri uri = Uri.parse("content://com.example.gallery/photo/7");
        // Registers the PNG bytes for this URI, so the content resolver serves them as if a
        // gallery had returned the file; each read gets a new stream.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));

        form(ResourceIds.picture_button).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        // Built from the intent MainActivity started; on setup it asks for an image with
        // ACTION_GET_CONTENT, which is checked next.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(cropper).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Answering that request with the URI makes the cropper crop and finish with a result,
        // which is then handed back to MainActivity under the original request so its
        // onActivityResult fills the form.
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(cropper.isFinishing());
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /**
     * Fills every field with valid values except the email, which the caller chooses. The spaces
     * around the name let the mail test see it trimmed, and package type 1 with courses 2 then 0
     * give the values that test expects.
     */
    private AlertDialog fillForm(String email) throws Exception {
        AlertDialog dialog = openForm();
        this.<TextView>form(ResourceIds.name).setText(" Ana Pérez ");
        tapAndPick(ResourceIds.type_package_button, 1);
        // Checking two courses closes the list, so the order here, 2 before 0, is the order the
        // text shows.
        tapAndPick(ResourceIds.first_curse, 2, 0);
        this.<TextView>form(ResourceIds.email).setText(email);
        pickPhoto();
        this.<TextView>form(ResourceIds.topic).setText("Cursos de verano");
        this.<TextView>form(ResourceIds.comment).setText("Por la tarde");
        return dialog;
    }

    // The fab opens the inscription dialog; cancel closes it.
    @Test
    public void fabOpensFormAndCancelClosesIt() {
        AlertDialog dialog = openForm();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.dialoge_title),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        // The view handed out by getInscriptionView is the very view placed in the dialog, two
        // levels above the picture button.
        assertSame(MainActivity.getInscriptionView(activity), dialog.findViewById(ResourceIds.picture_button).getParent().getParent());
        assertEquals(activity.getString(R.string.dialoge_send), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Dismissal goes through the main looper, so the looper is idled before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    // The package type picked fills the button.
    @Test
    public void packageTypePickedFillsButton() {
        openForm();
        AlertDialog list = tapAndPick(ResourceIds.type_package_button, 2);
        assertEquals(activity.getResources().getStringArray(R.array.package_types)[2], this.<TextView>form(ResourceIds.type_package_button).getText().toString());
        assertFalse(list.isShowing());
    }

    // Two checked courses show in the order checked; one unchecked on the way is left out.
    @Test
    public void twoCheckedCoursesShowInOrderAndUncheckedIsLeftOut() {
        openForm();
        CharSequence[] curses = activity.getResources().getTextArray(R.array.curses);
        // Clicking 3 twice checks and then unchecks it, so only 2 stays chosen, the list stays
        // open and the text is still empty; clicking 0 then makes two choices and closes the list.
        AlertDialog list = tapAndPick(ResourceIds.first_curse, 3, 3, 2);
        assertTrue(list.isShowing());
        assertEquals("", this.<TextView>form(ResourceIds.curses_selected).getText().toString());
        shadowOf(list.getListView()).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        TextView selected = form(ResourceIds.curses_selected);
        assertEquals(curses[2] + ", " + curses[0], selected.getText().toString());
        assertEquals(activity.getColor(R.color.colorPrimary), selected.getCurrentTextColor());
        assertFalse(list.isShowing());
    }

    // The picked photo fills the picture, the file name and the round photo; a result that
    // reaches an activity recreated meanwhile, with no form open, is dropped.
    @Test
    public void pickedPhotoFillsForm() throws Exception {
        openForm();
        pickPhoto();
        assertNotNull(activity.pictureBitmap);
        assertEquals(activity.getString(R.string.saved_imag), this.<TextView>form(R.id.file_name).getText().toString());
        assertEquals(activity.getColor(R.color.colorPrimary), this.<TextView>form(R.id.file_name).getCurrentTextColor());
        assertEquals(8, this.<ImageView>form(ResourceIds.personal_photo).getDrawable().getIntrinsicWidth());

        // This second activity has never opened a form, so a cancelled crop result with null data
        // must leave it without a picture.
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).setup().get();
        recreated.onActivityResult(203, Activity.RESULT_CANCELED, null);
        assertNull(recreated.pictureBitmap);
    }

    // A complete form reaches the SMTPS server with its lines and photo, and the success toast shows.
    @Test
    public void completeFormIsMailedWithPhoto() throws Exception {
        // A local SMTPS server that knows the app's sender account from resources; it is stopped
        // in finally, so a failed assert doesn't leave it running.
        GreenMail server = new GreenMail(new ServerSetup(465, "127.0.0.1", ServerSetup.PROTOCOL_SMTPS));
        server.start();
        try {
            server.setUser(activity.getString(R.string.gmail_from), activity.getString(R.string.gmail_from_pass));
            // The email is given with spaces around it; the body below shows it trimmed, as the
            // name is.
            AlertDialog dialog = fillForm(" ana@example.com ");
            press(dialog);
            // The progress dialog shown during the send is the latest dialog right after the
            // press.
            assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
            // The send finishes asynchronously, so the toast is polled rather than read at once.
            assertEquals("Inscripción enviada con éxito", awaitToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(dialog.isShowing());
            // A successful send clears the picked picture, unlike the offline refusal below, where
            // the picture stays set.
            assertEquals(null, activity.pictureBitmap);

            MimeMessage[] mails = server.getReceivedMessages();
            assertEquals(1, mails.length);
            assertEquals(activity.getString(R.string.gmail_from), mails[0].getFrom()[0].toString());
            assertEquals(activity.getString(R.string.gmail_dest), mails[0].getRecipients(Message.RecipientType.TO)[0].toString());
            assertEquals(activity.getString(R.string.topic_init) + "Cursos de verano", mails[0].getSubject());
            CharSequence[] curses = activity.getResources().getTextArray(R.array.curses);
            // Body part 0 is the attached photo and part 1 the text; the CRLF line ends of the
            // received text are turned into plain newlines before comparing.
            MimeMultipart parts = (MimeMultipart) mails[0].getContent();
            // Each line is a resource prefix followed by its trimmed value and a newline, with the
            // courses joined by ", " in the order checked; the text ends with the photo prefix.
            assertEquals(activity.getString(R.string.message_init) + "Ana Pérez\n"
                    + activity.getString(R.string.email_init) + "ana@example.com\n"
                    + activity.getString(R.string.type_package_init) + activity.getResources().getStringArray(R.array.package_types)[1] + "\n"
                    + activity.getString(R.string.curses_selected_init) + curses[2] + ", " + curses[0] + "\n"
                    + activity.getString(R.string.comment_init) + "Por la tarde\n"
                    + activity.getString(R.string.personal_picture_init),
                    parts.getBodyPart(1).getContent().toString().replace("\r\n", "\n"));
            assertEquals("foto-personal.png", parts.getBodyPart(0).getFileName());
            assertTrue(parts.getBodyPart(0).isMimeType("image/png"));
        } finally {
            server.stop();
        }
    }

    private void press(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles and sleeps up to 100 times 100 ms, about 10 s, until any toast appears; callers reset
     * ShadowToast first when an earlier toast would end the wait too soon.
     */
    private String awaitToast() throws Exception {
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    // The rules the send rests on: empty fields (the form stays open), an email without "@", no
    // network, a failed send, and a send refused for an empty subject.
    @Test
    public void sendChecksFieldsNetworkAndFailure() throws Exception {
        // Starts with an email lacking "@" and a blank subject, so the checks are met one at a
        // time; the blank field is reported first and the dialog stays open.
        AlertDialog dialog = fillForm("ana.example.com");
        this.<TextView>form(ResourceIds.topic).setText("  ");
        press(dialog);
        assertEquals(activity.getString(R.string.toast_warning_message_1), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        this.<TextView>form(ResourceIds.topic).setText("Cursos");
        // With the subject filled in, the missing "@" is what gets reported next.
        press(dialog);
        assertEquals(activity.getString(R.string.toast_warning_message), ShadowToast.getTextOfLatestToast());

        this.<TextView>form(ResourceIds.email).setText("ana@example.com");
        // With valid fields but no network the send is refused, and the picture stays set.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        press(dialog);
        assertEquals(activity.getString(R.string.toast_error_message), ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.pictureBitmap);

        // No server listens, so the send itself fails.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(true);
        ShadowToast.reset();
        press(dialog);
        assertEquals("Error al enviar inscripción", awaitToast());

        ShadowToast.reset();
        // A task built directly with an empty subject ends in the same failure toast; ShadowToast
        // is reset so the earlier toast can't satisfy awaitToast.
        new SendMailTask(activity, "a@example.com", "x", "b@example.com", "", "Hola", Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)).execute();
        assertEquals("Error al enviar inscripción", awaitToast());
    }
}
