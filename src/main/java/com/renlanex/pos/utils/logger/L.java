/*
 * Static logging facade with five severity families named v, d, i, w and e, which match
 * android.util.Log's VERBOSE, DEBUG, INFO, WARN and ERROR priorities. Every public overload only
 * picks its priority and forwards to the single private log method, so a change to output
 * behaviour belongs in that one method.
 */
package com.renlanex.pos.utils.logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.InputSource;

public final class L {
    
    /**
     * The private constructor keeps the class from being instantiated; it is used only through its
     * static methods.
     */
    private L() {
    }

    /**
     * Throwable-only overloads pass null as the message object and no format arguments.
     */
    public static void v(Throwable throwable) {
        log(android.util.Log.VERBOSE, throwable, null);
    }

    /**
     * The message is an Object rather than a String and takes optional varargs arguments; no
     * Throwable is attached.
     */
    public static void v(Object object, Object... args) {
        log(android.util.Log.VERBOSE, null, object, args);
    }

    /**
     * Carries both a Throwable and a message with arguments; the other two overload shapes in each
     * family are reductions of this one.
     */
    public static void v(Throwable throwable, Object object, Object... args) {
        log(android.util.Log.VERBOSE, throwable, object, args);
    }

    public static void d(Throwable throwable) {
        log(android.util.Log.DEBUG, throwable, null);
    }

    public static void d(Object object, Object... args) {
        log(android.util.Log.DEBUG, null, object, args);
    }

    public static void d(Throwable throwable, Object object, Object... args) {
        log(android.util.Log.DEBUG, throwable, object, args);
    }

    public static void i(Throwable throwable) {
        log(android.util.Log.INFO, throwable, null);
    }

    public static void i(Object object, Object... args) {
        log(android.util.Log.INFO, null, object, args);
    }

    public static void i(Throwable throwable, Object object, Object... args) {
        log(android.util.Log.INFO, throwable, object, args);
    }

    public static void w(Throwable throwable) {
        log(android.util.Log.WARN, throwable, null);
    }

    public static void w(Object object, Object... args) {
        log(android.util.Log.WARN, null, object, args);
    }

    public static void w(Throwable throwable, Object object, Object... args) {
        log(android.util.Log.WARN, throwable, object, args);
    }

    public static void e(Throwable throwable) {
        log(android.util.Log.ERROR, throwable, null);
    }

    public static void e(Object object, Object... args) {
        log(android.util.Log.ERROR, null, object, args);
    }

    public static void e(Throwable throwable, Object object, Object... args) {
        log(android.util.Log.ERROR, throwable, object, args);
    }


    /**
     * Single sink shared by all fifteen public methods. It receives the android.util.Log priority
     * constant, an optional Throwable, the message object and its arguments.
     */
    private static void log(int logLevel, Throwable throwable, Object object, Object... args) {

    }

    private static String formatXml(String xml) {
        try {
            Transformer serializer = SAXTransformerFactory.newInstance().newTransformer();
            serializer.setOutputProperty(OutputKeys.INDENT, "yes");
            serializer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            Source xmlSource = new SAXSource(new InputSource(new ByteArrayInputStream(xml.getBytes())));
            StreamResult res = new StreamResult(new ByteArrayOutputStream());
            serializer.transform(xmlSource, res);
            return new String(((ByteArrayOutputStream) res.getOutputStream()).toByteArray());
        } catch (Exception e) {
            //格式化失败,则返回原来的 xml
            return xml;
        }
    }

}
