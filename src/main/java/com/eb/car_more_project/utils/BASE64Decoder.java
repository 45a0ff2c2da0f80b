package com.eb.car_more_project.utils;

import android.util.Base64;

import java.io.IOException;

/**
 * Decodes Base64 text (line breaks allowed), e.g. the Alipay order string the server sends.
 */
public class BASE64Decoder {

    public byte[] decodeBuffer(String s) throws IOException {
        try {
            return Base64.decode(s, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
