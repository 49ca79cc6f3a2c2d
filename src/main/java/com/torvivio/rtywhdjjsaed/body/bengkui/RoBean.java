/*
 * Base class whose deepClone copies an object and everything it references by serializing it to
 * bytes and reading it back.
 */
package com.torvivio.rtywhdjjsaed.body.bengkui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class RoBean implements Cloneable, Serializable {

    /**
     * Returns null if any step fails, for example when a referenced field is not serializable. The
     * cast to T is unchecked, so a wrong type fails only where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public <T> T deepClone() {
        T cloneObj = null;
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
            objOut.writeObject(this);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream objIn = new ObjectInputStream(byteIn);
            cloneObj = (T) objIn.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
