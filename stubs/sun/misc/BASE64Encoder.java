// Stand-in for the JDK-internal sun.misc.BASE64Encoder (absent on Android and JDK 9+), written from the app's calls.
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
