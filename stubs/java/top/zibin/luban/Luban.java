// Stand-in for Luban (with(Context).load(String).ignoreBy(kb).setCompressListener(l).launch()): shrinks one image into the cache dir with javax.imageio.
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * launch(): onStart at once, then off the main thread a file of at most ignoreBy KB is passed
 * through unchanged and a larger one is re-encoded as a JPEG (longest side at most 1280 px) in the
 * context's cache dir; onSuccess(file) or onError(e) follows on the main thread.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private String mPath;
        private int mIgnoreKb = 100;
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context;
        }

        public Builder load(String path) {
            // Each call replaces the one stored path, so only the last image given is compressed.
            // Luban's load calls add each path to a list of images instead.
            mPath = path;
            return this;
        }

        public Builder ignoreBy(int kb) {
            mIgnoreKb = kb;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final File cacheDir = mContext.getCacheDir();
            mListener.onStart();
            new Thread(() -> {
                try {
                    File result = compress(new File(mPath), cacheDir);
                    main.post(() -> mListener.onSuccess(result));
                } catch (Exception e) {
                    main.post(() -> mListener.onError(e));
                }
            }, "luban").start();
        }

        private File compress(File source, File cacheDir) throws IOException {
            if (!source.isFile()) {
                throw new FileNotFoundException(source.getPath());
            }
            if (source.length() <= mIgnoreKb * 1024L) {
                return source;
            }
            BufferedImage image = ImageIO.read(source);
            if (image == null) {
                throw new IOException("not a readable image: " + source.getPath());
            }
            double scale = Math.min(1.0, (double) MAX_SIDE / Math.max(image.getWidth(), image.getHeight()));
            int width = Math.max(1, (int) (image.getWidth() * scale));
            int height = Math.max(1, (int) (image.getHeight() * scale));
            BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(image, 0, 0, width, height, java.awt.Color.WHITE, null);
            g.dispose();
            File target = new File(cacheDir, "luban_" + System.nanoTime() + ".jpg");
            ImageIO.write(out, "jpg", target);
            return target;
        }
    }
}
