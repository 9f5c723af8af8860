// Swaps two type ids of package 0x7f in a compiled resource package (resources.arsc and every binary XML).
// aapt1 insists that type 0x01 is `attr`, while the first commit's R.java files give attr 0x04 and anim 0x01:
// public.xml pins them swapped and this puts them back. Usage: java ArscTypeSwap.java in.ap_ out.ap_ 0x01 0x04
import java.io.*;
import java.nio.*;
import java.util.zip.*;

/**
 * Trades two type ids of package 0x7f inside a zipped resource package: main copies every entry,
 * handing resources.arsc to table and pkg and each binary XML to xml, which patch the entry's byte
 * array in place. Resource ids pass through swapId and type id bytes through swapType, both
 * reading the static a and b that main sets first.
 */
public class ArscTypeSwap {
    static int a, b;

    public static void main(String[] args) throws Exception {
        a = Integer.decode(args[2]);
        b = Integer.decode(args[3]);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            // Each entry is written STORED, so its size and CRC32 must be set before putNextEntry
            // or ZipOutputStream rejects it.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                // An .xml entry is patched only if its first chunk type is 3, the binary XML form;
                // other entries are copied unchanged.
                if (e.getName().equals("resources.arsc")) table(buf);
                else if (e.getName().endsWith(".xml") && data.length > 8 && buf.getShort(0) == 0x0003) xml(buf);
                ZipEntry o = new ZipEntry(e.getName());
                o.setMethod(ZipEntry.STORED);
                o.setSize(data.length);
                CRC32 crc = new CRC32();
                crc.update(data);
                o.setCrc(crc.getValue());
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
    }

    /**
     * With a=0x01 and b=0x04, 0x7f010005 becomes 0x7f040005 and 0x7f040005 becomes 0x7f010005; ids
     * of any other package are returned unchanged.
     */
    static int swapId(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >>> 16) & 0xff;
        if (t == a) return (id & 0xff00ffff) | (b << 16);
        if (t == b) return (id & 0xff00ffff) | (a << 16);
        return id;
    }

    static int swapType(int t) {
        return t == a ? b : t == b ? a : t;
    }

    /** A Res_value at pos: size(2) res0(1) dataType(1) data(4). */
    static void value(ByteBuffer buf, int pos) {
        // Only the reference and attribute types, plain and dynamic, carry a resource id in data.
        int type = buf.get(pos + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) buf.putInt(pos + 4, swapId(buf.getInt(pos + 4)));
    }

    static void fix(ByteBuffer buf, int pos) {
        buf.putInt(pos, swapId(buf.getInt(pos)));
    }

    static void table(ByteBuffer buf) {
        int pos = buf.getShort(2) & 0xffff, end = buf.getInt(4);
        while (pos < end) {
            int size = buf.getInt(pos + 4);
            if (buf.getShort(pos) == 0x0200 && buf.getInt(pos + 8) == 0x7f) pkg(buf, pos, pos + size);
            pos += size;
        }
    }

    static void pkg(ByteBuffer buf, int start, int end) {
        // 268 is the 8-byte chunk header, the 4-byte id and the 256-byte name; type n's name is
        // string n-1, so swapping those two offsets swaps the names.
        int typeStrings = start + buf.getInt(start + 268);
        int offsets = typeStrings + (buf.getShort(typeStrings + 2) & 0xffff);
        int ia = offsets + 4 * (a - 1), ib = offsets + 4 * (b - 1), tmp = buf.getInt(ia);
        buf.putInt(ia, buf.getInt(ib));
        buf.putInt(ib, tmp);
        int pos = start + (buf.getShort(start + 2) & 0xffff);
        while (pos < end) {
            int kind = buf.getShort(pos) & 0xffff, header = buf.getShort(pos + 2) & 0xffff, size = buf.getInt(pos + 4);
            if (kind == 0x0202) buf.put(pos + 8, (byte) swapType(buf.get(pos + 8) & 0xff));
            // Each entry whose offset is not -1 is either simple, with its Res_value right after
            // its header, or complex (flag 1), with a parent id at +8 and n 12-byte maps, each a
            // name id then a Res_value.
            if (kind == 0x0201) {
                buf.put(pos + 8, (byte) swapType(buf.get(pos + 8) & 0xff));
                int count = buf.getInt(pos + 12), entries = pos + buf.getInt(pos + 16);
                for (int i = 0; i < count; i++) {
                    int off = buf.getInt(pos + header + 4 * i);
                    if (off == -1) continue;
                    int e = entries + off, flags = buf.getShort(e + 2) & 0xffff, esize = buf.getShort(e) & 0xffff;
                    if ((flags & 1) == 0) { value(buf, e + esize); continue; }
                    fix(buf, e + 8);
                    int n = buf.getInt(e + 12), m = e + esize;
                    for (int j = 0; j < n; j++, m += 12) { fix(buf, m); value(buf, m + 4); }
                }
            }
            pos += size;
        }
    }

    static void xml(ByteBuffer buf) {
        int pos = buf.getShort(2) & 0xffff, end = buf.getInt(4);
        while (pos < end) {
            int kind = buf.getShort(pos) & 0xffff, header = buf.getShort(pos + 2) & 0xffff, size = buf.getInt(pos + 4);
            // The resource map's words are attr ids, one per attribute name string.
            if (kind == 0x0180) for (int p = pos + header; p < pos + size; p += 4) fix(buf, p);
            if (kind == 0x0102) {
                // Each attribute's typed value sits 12 bytes in, after its namespace, name and raw
                // value.
                int ext = pos + header, attrStart = buf.getShort(ext + 8) & 0xffff, attrSize = buf.getShort(ext + 10) & 0xffff;
                int count = buf.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) value(buf, ext + attrStart + i * attrSize + 12);
            }
            pos += size;
        }
    }
}
