// Stand-in for the app's backend (which can't be had here): the pictures its answers point at, drawn on
// request as PNG (javax.imageio): /img/<kind>/<key>.png is a plain colour taken from the key with the
// key's digits, hex letters and dashes drawn in a small bitmap font (no system fonts are needed). The
// captcha is the same drawing of its code.
package standin.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

final class Pictures {
    private Pictures() {
    }

    /** Width and height of each kind of picture. */
    private static final Map<String, int[]> SIZES = Map.ofEntries(
            Map.entry("poster", new int[]{300, 420}), Map.entry("avatar", new int[]{96, 96}),
            Map.entry("card", new int[]{240, 240}), Map.entry("invite", new int[]{360, 640}),
            Map.entry("share", new int[]{360, 640}), Map.entry("cover", new int[]{240, 320}),
            Map.entry("topic", new int[]{480, 240}), Map.entry("logo", new int[]{96, 96}),
            Map.entry("game", new int[]{200, 200}), Map.entry("page", new int[]{480, 680}));

    private static final String CHARS = "0123456789ABCDEF-";
    private static final String[][] GLYPHS = {
            {" ### ", "#   #", "#  ##", "# # #", "##  #", "#   #", " ### "},
            {"  #  ", " ##  ", "  #  ", "  #  ", "  #  ", "  #  ", " ### "},
            {" ### ", "#   #", "    #", "   # ", "  #  ", " #   ", "#####"},
            {"#####", "   # ", "  #  ", "   # ", "    #", "#   #", " ### "},
            {"   # ", "  ## ", " # # ", "#  # ", "#####", "   # ", "   # "},
            {"#####", "#    ", "#### ", "    #", "    #", "#   #", " ### "},
            {"  ## ", " #   ", "#    ", "#### ", "#   #", "#   #", " ### "},
            {"#####", "    #", "   # ", "  #  ", " #   ", " #   ", " #   "},
            {" ### ", "#   #", "#   #", " ### ", "#   #", "#   #", " ### "},
            {" ### ", "#   #", "#   #", " ####", "    #", "   # ", " ##  "},
            {" ### ", "#   #", "#   #", "#####", "#   #", "#   #", "#   #"},
            {"#### ", "#   #", "#   #", "#### ", "#   #", "#   #", "#### "},
            {" ### ", "#   #", "#    ", "#    ", "#    ", "#   #", " ### "},
            {"#### ", "#   #", "#   #", "#   #", "#   #", "#   #", "#### "},
            {"#####", "#    ", "#    ", "#### ", "#    ", "#    ", "#####"},
            {"#####", "#    ", "#    ", "#### ", "#    ", "#    ", "#    "},
            {"     ", "     ", "     ", "#####", "     ", "     ", "     "},
    };

    static void serve(Call c) throws IOException {
        String[] parts = c.path.substring("/img/".length()).split("/");
        int[] size = parts.length == 2 ? SIZES.get(parts[0]) : null;
        if (size == null || !parts[1].endsWith(".png")) {
            c.text(404, "text/plain", "no picture");
            return;
        }
        String key = parts[1].substring(0, parts[1].length() - 4);
        int hash = (parts[0] + "/" + key).hashCode();
        int background = 0x404040 | (hash & 0xBFBFBF);
        c.send(200, "image/png", text(key, size[0], size[1], background, 0xFFFFFF));
    }

    /** A PNG of [text] (the characters the font has) centred on [background]. */
    static byte[] text(String text, int width, int height, int background, int ink) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) image.setRGB(x, y, background);
        StringBuilder shown = new StringBuilder();
        for (char ch : text.toUpperCase(Locale.ROOT).toCharArray()) if (CHARS.indexOf(ch) >= 0) shown.append(ch);
        if (shown.length() > 0) {
            int scale = Math.max(1, Math.min((width * 8 / 10) / (shown.length() * 6), (height / 2) / 7));
            int x0 = (width - (shown.length() * 6 - 1) * scale) / 2;
            int y0 = (height - 7 * scale) / 2;
            for (int i = 0; i < shown.length(); i++) {
                String[] glyph = GLYPHS[CHARS.indexOf(shown.charAt(i))];
                for (int row = 0; row < 7; row++) {
                    for (int col = 0; col < 5; col++) {
                        if (glyph[row].charAt(col) != '#') continue;
                        for (int dy = 0; dy < scale; dy++) {
                            for (int dx = 0; dx < scale; dx++) {
                                int x = x0 + (i * 6 + col) * scale + dx, y = y0 + row * scale + dy;
                                if (x >= 0 && x < width && y >= 0 && y < height) image.setRGB(x, y, ink);
                            }
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
