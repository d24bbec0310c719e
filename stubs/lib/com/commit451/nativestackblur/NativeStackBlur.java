// Stand-in for NativeStackBlur (com.commit451:NativeStackBlur), whose native library no registry serves.
// Only the member the app calls: the same stack blur, written in plain Java over all four channels.
package com.commit451.nativestackblur;

import android.graphics.Bitmap;

public class NativeStackBlur {

    /** Returns a blurred copy of the bitmap; the source is left as it is. */
    public static Bitmap process(Bitmap original, int radius) {
        int w = original.getWidth(), h = original.getHeight();
        int[] pix = new int[w * h];
        original.getPixels(pix, 0, w, 0, 0, w, h);
        if (radius >= 1) {
            int[] line = new int[Math.max(w, h)], out = new int[Math.max(w, h)];
            for (int y = 0; y < h; y++) {
                System.arraycopy(pix, y * w, line, 0, w);
                blurLine(line, out, w, radius);
                System.arraycopy(out, 0, pix, y * w, w);
            }
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) line[y] = pix[y * w + x];
                blurLine(line, out, h, radius);
                for (int y = 0; y < h; y++) pix[y * w + x] = out[y];
            }
        }
        Bitmap blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pix, 0, w, 0, 0, w, h);
        return blurred;
    }

    // One pass of the stack blur over n packed ARGB values, edges clamped
    private static void blurLine(int[] in, int[] out, int n, int r) {
        int div = 2 * r + 1;
        long divSum = (long) (r + 1) * (r + 1);
        int[][] stack = new int[div][4];
        long[] sum = new long[4], inSum = new long[4], outSum = new long[4];
        for (int i = -r; i <= r; i++) {
            int[] s = stack[i + r];
            unpack(in[Math.min(n - 1, Math.max(i, 0))], s);
            int weight = r + 1 - Math.abs(i);
            for (int c = 0; c < 4; c++) {
                sum[c] += (long) s[c] * weight;
                if (i > 0) inSum[c] += s[c]; else outSum[c] += s[c];
            }
        }
        int sp = r;
        for (int x = 0; x < n; x++) {
            out[x] = (int) (sum[0] / divSum) << 24 | (int) (sum[1] / divSum) << 16
                    | (int) (sum[2] / divSum) << 8 | (int) (sum[3] / divSum);
            int[] s = stack[(sp - r + div) % div];
            for (int c = 0; c < 4; c++) {
                sum[c] -= outSum[c];
                outSum[c] -= s[c];
            }
            unpack(in[Math.min(x + r + 1, n - 1)], s);
            for (int c = 0; c < 4; c++) {
                inSum[c] += s[c];
                sum[c] += inSum[c];
            }
            sp = (sp + 1) % div;
            s = stack[sp];
            for (int c = 0; c < 4; c++) {
                outSum[c] += s[c];
                inSum[c] -= s[c];
            }
        }
    }

    private static void unpack(int p, int[] s) {
        s[0] = p >>> 24;
        s[1] = (p >> 16) & 0xff;
        s[2] = (p >> 8) & 0xff;
        s[3] = p & 0xff;
    }
}
