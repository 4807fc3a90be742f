// Part of the stand-in for the app's backend (which can't be had): SMS codes, picture captchas, drawn pictures, AES phones.
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * SMS codes per (mobile, scene) with an expiry, checked, then used up when the request succeeds; what was "sent" is kept for
 * {@link #lastSms} and printed. Picture captchas: a 4-character code and a PNG drawn here (no fonts needed).
 */
public class Codes {
    /** The key strings the app passes to its AESUtil. */
    static final String[] AES_KEYS = {"YOUR_AES_KEY_16B", "YOUR_AES_KEY", "AES_KEY_PLACEHOLDER"};
    private static final String CAPTCHA_CHARS = "23456789ABCDEFHKMNPRTUWXY";
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String[]> sms = new HashMap<>();        // mobile|scene -> {code, expiry secs}
    private final Map<String, String> lastSms = new HashMap<>();      // mobile -> last code sent
    private final Map<String, String> captchas = new LinkedHashMap<String, String>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> e) {
            return size() > 500;
        }
    };

    /** Makes and "sends" a 6-digit code for a mobile and scene. */
    public synchronized String send(String mobile, String scene, int ttlSeconds) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(mobile + "|" + scene, new String[] {code, String.valueOf(Util.now() + ttlSeconds)});
        lastSms.put(mobile, code);
        System.out.println("[stub-sms] mobile=" + mobile + " scene=" + scene + " code=" + code);
        return code;
    }

    /** True when the code is the live one for (mobile, scene). */
    public synchronized boolean check(String mobile, String scene, String code) {
        String[] c = sms.get(mobile + "|" + scene);
        return c != null && code != null && c[0].equals(code.trim()) && Long.parseLong(c[1]) >= Util.now();
    }

    /** Uses up the code of (mobile, scene) once the request it checked has succeeded. */
    public synchronized void use(String mobile, String scene) {
        sms.remove(mobile + "|" + scene);
    }

    /** The last code sent to a mobile (any scene), or null. */
    public synchronized String lastSms(String mobile) {
        return lastSms.get(mobile);
    }

    /** A new captcha: {id, code}. */
    public synchronized String[] newCaptcha() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        String id = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        captchas.put(id, code.toString());
        return new String[] {id, code.toString()};
    }

    /** The code of the newest captcha (what its picture shows), or null. */
    public synchronized String lastCaptcha() {
        String last = null;
        for (String code : captchas.values()) last = code;
        return last;
    }

    /** The captcha's picture, or null for an unknown id. */
    public synchronized byte[] captchaPng(String id) {
        String code = captchas.get(id);
        if (code == null) return null;
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F4F7));
        g.fillRect(0, 0, 120, 44);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(0xFFFFFF)).brighter());
            g.drawLine(random.nextInt(120), random.nextInt(44), random.nextInt(120), random.nextInt(44));
        }
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(40 + random.nextInt(120), 40 + random.nextInt(120), 40 + random.nextInt(120)));
            drawGlyph(g, code.charAt(i), 10 + i * 27 + random.nextInt(4), 6 + random.nextInt(8), 4, 4);
        }
        g.dispose();
        return png(img);
    }

    /** A plain picture for a seeded /uploads/seed/... name: a colour from the name and a band. */
    public static byte[] placeholderPng(String name) {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = new Color(Color.HSBtoRGB((name.hashCode() & 0xFFFF) / 65535f, 0.35f, 0.85f));
        g.setColor(c);
        g.fillRect(0, 0, 240, 240);
        g.setColor(c.darker());
        g.fillRect(0, 170, 240, 40);
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 5x7 glyphs of the captcha characters, one row per value, bit 4 = left. */
    private static final Map<Character, int[]> GLYPHS = new HashMap<>();

    static {
        String[] rows = {
            "2 0E 11 01 02 04 08 1F", "3 1F 02 04 02 01 11 0E", "4 02 06 0A 12 1F 02 02", "5 1F 10 1E 01 01 11 0E",
            "6 06 08 10 1E 11 11 0E", "7 1F 01 02 04 08 08 08", "8 0E 11 11 0E 11 11 0E", "9 0E 11 11 0F 01 02 0C",
            "A 0E 11 11 11 1F 11 11", "B 1E 11 11 1E 11 11 1E", "C 0E 11 10 10 10 11 0E", "D 1C 12 11 11 11 12 1C",
            "E 1F 10 10 1E 10 10 1F", "F 1F 10 10 1E 10 10 10", "H 11 11 11 1F 11 11 11", "K 11 12 14 18 14 12 11",
            "M 11 1B 15 15 11 11 11", "N 11 11 19 15 13 11 11", "P 1E 11 11 1E 10 10 10", "R 1E 11 11 1E 14 12 11",
            "T 1F 04 04 04 04 04 04", "U 11 11 11 11 11 11 0E", "W 11 11 11 15 15 15 0A", "X 11 11 0A 04 0A 11 11",
            "Y 11 11 11 0A 04 04 04"};
        for (String r : rows) {
            String[] p = r.split(" ");
            int[] bits = new int[7];
            for (int i = 0; i < 7; i++) bits[i] = Integer.parseInt(p[i + 1], 16);
            GLYPHS.put(p[0].charAt(0), bits);
        }
    }

    private static void drawGlyph(Graphics2D g, char ch, int x, int y, int w, int h) {
        int[] bits = GLYPHS.get(ch);
        if (bits == null) return;
        for (int row = 0; row < 7; row++) {
            for (int col = 0; col < 5; col++) {
                if ((bits[row] & (0x10 >> col)) != 0) g.fillRect(x + col * w, y + row * h, w, h);
            }
        }
    }

    // ---- AES phones ----

    /**
     * A phone number as sent: plain digits stay; otherwise the value is tried as Base64 of AES/ECB/PKCS5Padding with
     * each of the app's keys (UTF-8 bytes zero-padded or cut to 16); a value no key opens is taken as plain text.
     */
    public static String phone(String v) {
        if (v == null) return "";
        v = v.trim();
        if (v.isEmpty() || v.matches("\\+?\\d+")) return v;
        byte[] data;
        try {
            data = Base64.getDecoder().decode(v.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            return v;
        }
        for (String key : AES_KEYS) {
            try {
                Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
                String s = new String(c.doFinal(data), StandardCharsets.UTF_8).trim();
                if (s.matches("\\+?[0-9 -]{3,20}")) return s;
            } catch (Exception ignored) {
                // not this key
            }
        }
        return v;
    }

    /** The app's encryption, for tests and hand checks: Base64(AES/ECB/PKCS5Padding(text)). */
    public static String encrypt(String text, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
