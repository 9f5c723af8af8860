// Rewrites the android.support names in a jar's classes to their AndroidX (and Material) names, as the
// Android Gradle plugin's jetifier does for libraries published against the support library (e.g.
// SmartRefreshLayout's kernel). Only constant-pool UTF-8 entries change. JDK only.
// Usage: java tools/Jetify.java file.jar   (rewritten in place; a jar without android/support is left alone)
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Rewrites a jar in place: main returns at once unless android/support/ appears in the raw bytes
 * or in some unpacked .class entry, then rebuilds the zip with each .class entry passed through
 * rewrite. rewrite copies the constant pool entry by entry, sending only UTF-8 strings through
 * map, which applies the MAP pairs in order in slash and dot form.
 */
public class Jetify {
    /**
     * Order matters: ViewPager is listed before its package prefix, else it would become
     * androidx/core/view/ViewPager.
     */
    static final String[][] MAP = {
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    static String map(String s) {
        if (!s.contains("android/support/") && !s.contains("android.support.")) return s;
        for (String[] m : MAP) {
            s = s.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
        }
        return s;
    }

    static byte[] rewrite(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(cls.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());          // magic
        out.writeInt(in.readInt());          // minor, major
        // Slot 0 is unused, so count is one more than the entries and the loop starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Other parts of the class refer to pool entries by index, not byte offset, so a
                // string that changes length shifts nothing else.
                case 1 -> out.writeUTF(map(in.readUTF()));
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                // Longs and doubles take two slots; without i++ the loop would read one entry past
                // the pool's end.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                default -> throw new IOException("constant pool tag " + tag);
            }
        }
        in.transferTo(out);
        out.flush();
        return bytes.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        Path jar = Paths.get(args[0]);
        byte[] all = Files.readAllBytes(jar);
        // ISO-8859-1 maps each byte to one char, so this searches the raw bytes; names inside
        // deflated entries are not visible to it.
        if (!new String(all, "ISO-8859-1").contains("android/support/")) {
            // entries may be compressed: look inside before deciding
            boolean found = false;
            try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(all))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null && !found; ) {
                    if (e.getName().endsWith(".class") && new String(zin.readAllBytes(), "ISO-8859-1").contains("android/support/")) found = true;
                }
            }
            if (!found) return;
        }
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(all));
             ZipOutputStream zout = new ZipOutputStream(result)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                byte[] data = zin.readAllBytes();
                // Non-class entries keep their bytes, but every entry is rewritten with default
                // compression and without its original time.
                if (e.getName().endsWith(".class")) data = rewrite(data);
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(data);
                zout.closeEntry();
            }
        }
        // The file is written only after every class is rewritten, so a failing class leaves the
        // jar untouched.
        Files.write(jar, result.toByteArray());
        System.out.println("jetified " + jar.getFileName());
    }
}
