/*
 * Stand-in for the SMS network and the vendor's number. MicroEmulator opens
 * "sms://" addresses through this class; the one in microemu-jsr-120 opens
 * nothing, so this one, compiled ahead of that jar, takes its place. For each
 * message sent, its address and its number of characters, never its text, are
 * appended to sms-outbox.txt in the working directory. Nothing ever answers:
 * no message is received.
 */
package org.microemu.cldc.sms;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {
    /** File the address and size of each sent message are appended to */
    public static final String OUTBOX = "sms-outbox.txt";

    /** Length of one SMS segment */
    private static final int SEGMENT_LENGTH = 160;

    private String address;

    public javax.microedition.io.Connection open(String name) throws IOException {
        final Connection connection = new Connection();
        connection.address = name;
        return connection;
    }

    public Message newMessage(String type) {
        return newMessage(type, address);
    }

    public Message newMessage(String type, String address) {
        if (!TEXT_MESSAGE.equals(type)) {
            throw new IllegalArgumentException("only text messages are sent: " + type);
        }
        final Text message = new Text();
        message.address = address;
        return message;
    }

    public int numberOfSegments(Message message) {
        final String text = ((Text) message).text;
        return (text == null) ? 1 : Math.max(1, (text.length() + SEGMENT_LENGTH - 1) / SEGMENT_LENGTH);
    }

    public Message receive() throws IOException {
        throw new IOException("no message arrives on this network");
    }

    public void send(Message message) throws IOException {
        final Text text = (Text) message;
        text.timestamp = new Date();
        final Writer out = new FileWriter(OUTBOX, true);
        try {
            out.write(text.address + " " + text.text.length() + " characters\n");
        } finally {
            out.close();
        }
    }

    /** No message arrives, so a listener is never called. */
    public void setMessageListener(MessageListener listener) {
    }

    public void close() {
    }

    /** A text message with its address and text. */
    private static class Text implements TextMessage {
        String address;
        String text;
        Date timestamp;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Date getTimestamp() {
            return timestamp;
        }

        public String getPayloadText() {
            return text;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }
    }
}
