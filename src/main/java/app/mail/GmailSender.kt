/*
 * Sends one SMTP mail through Gmail over implicit TLS, and the sender itself serves as the
 * authenticator that supplies the login given to the constructor. Callers set the public
 * recipient, sender, subject and body fields, may call addAttachment to append PNG parts, and then
 * call send. send builds a MimeMessage around the shared multipart and hands it to Transport.
 * Attachments added before send come ahead of the text part, because send appends the body last.
 */
package app.mail

import android.content.ContentValues
import android.graphics.Bitmap
import android.util.Log
import java.io.ByteArrayOutputStream
import java.util.Date
import java.util.Properties
import javax.activation.CommandMap
import javax.activation.DataHandler
import javax.activation.DataSource
import javax.activation.MailcapCommandMap
import javax.mail.Authenticator
import javax.mail.Message
import javax.mail.Multipart
import javax.mail.PasswordAuthentication
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import javax.mail.util.ByteArrayDataSource

class GmailSender : Authenticator {
    private var _user: String = ""
    private var _pass: String = ""
    var _from: String = ""
    private val _port: String = "465"
    private val _sport: String = "465"
    private val _host: String = "smtp.gmail.com"
    var _subject: String = ""
    var _body: String = ""
    lateinit var _to: Array<String>
    /**
     * Collects every part of the outgoing mail. addAttachment and send both append to it, and send
     * uses it as the message content.
     */
    private val _multipart: Multipart = MimeMultipart()

    constructor(user: String, pass: String) {
        // Registers content handlers for text, multipart and rfc822 types on the process-wide
        // default command map, so JavaMail can write these parts. This changes the map for every
        // later mail in the process, not only for this sender.
        val mc = CommandMap.getDefaultCommandMap() as MailcapCommandMap
        mc.addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html")
        mc.addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml")
        mc.addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain")
        mc.addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed")
        mc.addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822")
        CommandMap.setDefaultCommandMap(mc)
        _user = user
        _pass = pass
    }

    fun send(): Boolean {
        val props = Properties()
        props.setProperty("mail.transport.protocol", "smtp")
        props.setProperty("mail.host", _host)
        props.put("mail.smtp.auth", "true")
        props.put("mail.smtp.port", _port)
        // Port 465 uses a TLS socket from the start, so the SSL socket factory is set on the same
        // port and fallback to a plain socket is turned off.
        props.put("mail.smtp.socketFactory.port", _sport)
        props.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory")
        props.put("mail.smtp.socketFactory.fallback", "false")
        // Closing the connection does not wait for the server's reply to QUIT.
        props.setProperty("mail.smtp.quitwait", "false")

        // Returns false without connecting when the login, sender, subject or body is empty, or
        // when there are no recipients. _to must be assigned first, or reading it throws. A
        // MessagingException from Transport.send is not caught and reaches the caller.
        return if (_user != "" && _pass != "") {
            if (_to.size > 0 && _from != "" && _subject != "" && _body != "") {
                // Passing this as the authenticator makes the session call
                // getPasswordAuthentication with the stored login.
                val session = Session.getInstance(props, this)
                val msg = MimeMessage(session)

                msg.setFrom(InternetAddress(_from))

                val addressTo: Array<InternetAddress?> = arrayOfNulls<InternetAddress>(_to.size)
                for (i in _to.indices) {
                    addressTo[i] = InternetAddress(_to[i])
                }
                msg.setRecipients(Message.RecipientType.TO, addressTo)
                msg.setSubject(_subject)
                msg.setSentDate(Date())

                // setup message body
                val messageBodyPart = MimeBodyPart()
                messageBodyPart.setText(_body)
                _multipart.addBodyPart(messageBodyPart)

                // Put parts in message
                msg.setContent(_multipart)
                Transport.send(msg)
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    fun addAttachment(pic: Bitmap?) {
        if (pic == null) {
            Log.d(ContentValues.TAG, "addAttachment: not file added ")
        } else {
            val stream = ByteArrayOutputStream()
            pic.compress(Bitmap.CompressFormat.PNG, 0, stream)
            val byteArray = stream.toByteArray()
            val messageBodyPart = MimeBodyPart()
            val source: DataSource = ByteArrayDataSource(byteArray, "image/png")
            messageBodyPart.dataHandler = DataHandler(source)
            // The Content-ID lets another part of the same mail refer to the image as cid:image.
            messageBodyPart.setHeader("Content-ID", "<image>")
            messageBodyPart.fileName = "foto-personal.png"
            _multipart.addBodyPart(messageBodyPart)
        }
    }

    public override fun getPasswordAuthentication(): PasswordAuthentication {
        return PasswordAuthentication(_user, _pass)
    }
}
