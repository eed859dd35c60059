/*
 * Checks RequestSigner's outputs against values rebuilt in the test itself. The signed map is
 * checked by recomputing the MD5 sign over the remaining sorted pairs. The plain and form-encoded
 * query strings are compared as literal text. The DES payload is checked by decrypting it with a
 * JCE DES/ECB cipher under the key given through DesUtil's system property. Robolectric runs the
 * tests with a bare Application.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Signed maps, query strings and the DES payloads, as the presenters, Splash and the notice list
 * build them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestSignerTest {

    @After
    public void tearDown() {
        // Without this, the DES key set by one test would stay set for later tests in the same
        // JVM.
        System.clearProperty(DesUtil.KEY_PROPERTY);
    }

    @Test
    public void signedMapDropsNullsSortsKeysAndSignsTheRest() throws Exception {
        Map<String, String> params = new HashMap<>();
        // A null value must be absent both from the result and from the text that is signed.
        params.put("session", null);
        params.put("skuId", "7");
        params.put("commodityId", "XAG");

        Map<String, String> signed = RequestSigner.signRequest(params);

        assertFalse(signed.containsKey("session"));
        // The expected list is in alphabetical order, so the returned map iterates sorted keys,
        // with sign and timestamp placed among the others.
        assertEquals(Arrays.asList("commodityId", "sign", "skuId", "timestamp"), new ArrayList<>(signed.keySet()));
        // The signed text is every pair except sign itself, joined as key=value with &, and it
        // uses the timestamp the signer put in the map.
        String rest = "commodityId=XAG&skuId=7&timestamp=" + signed.get("timestamp");
        // %032x pads with zeros, so a digest whose leading bits are zero still gives 32 hex
        // digits.
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(rest.getBytes(StandardCharsets.UTF_8))));
        assertEquals(md5, signed.get("sign"));
    }

    @Test
    public void queryStringsKeepOrderDropNullsAndEncodeOnlyWhenAsked() {
        // LinkedHashMap keeps insertion order, so the expected strings show the order of the calls
        // and not a sorted order.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("type", "a b&c");
        params.put("usertoken", null);
        params.put("pageindex", 1);

        assertEquals("type=a b&c&pageindex=1", RequestSigner.buildQueryString(params));
        // With encryption off, values are form-encoded: the space becomes + and the & becomes %26,
        // and the null usertoken is still dropped.
        assertEquals("type=a+b%26c&pageindex=1", RequestSigner.buildEncodedQueryString(params, false));
    }

    @Test
    public void desPayloadDecryptsWithTheKeySetting() throws Exception {
        System.setProperty(DesUtil.KEY_PROPERTY, "k3y-test");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("content", "你好 1");
        params.put("packtype", "1607");

        String payload = RequestSigner.buildEncodedQueryString(params, true);

        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // The key is the UTF-8 bytes of the property value, and "k3y-test" is 8 bytes, the length
        // of a DES key.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("k3y-test".getBytes(StandardCharsets.UTF_8), "DES"));
        String plain = new String(cipher.doFinal(java.util.Base64.getDecoder().decode(payload)), StandardCharsets.UTF_8);
        // The plaintext is the encoded query string, so the Chinese text appears as UTF-8 percent
        // escapes.
        assertEquals("content=%E4%BD%A0%E5%A5%BD+1&packtype=1607", plain);
    }
}
