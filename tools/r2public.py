#!/usr/bin/env python3
"""Writes res/values/public.xml pinning the ids of the first commit's R.java files (a developer's tool: run it
after resources change and commit its output; the build does not need Python).

Only resources that exist in the app's or the libraries' res are pinned (aapt1 refuses others); every id of
the kept R classes is also declared, since ids made by @+id are unknown when public.xml is read. attr and anim
are pinned with their type ids swapped (aapt1 wants attr first); tools/ArscTypeSwap.java swaps them back.
Usage: tools/r2public.py   (from the project root; reads build/aars/libs.txt)"""
import glob, os, re, sys

KEPT = ["src/main/java/com/video/cotton/R.java", "src/main/java/com/core/engine/R.java",
        "src/main/java/com/core/video/R.java", "src/main/java/com/lanrorex/novel/R.java",
        "src/main/java/com/belrenor/sdk/R.java"]
SWAP = {0x01: 0x04, 0x04: 0x01}
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "attr": "attr",
              "bool": "bool", "integer": "integer", "array": "array", "string-array": "array",
              "integer-array": "array", "plurals": "plurals", "drawable": "drawable", "fraction": "fraction"}


def defined(res_dirs):
    names = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "*", "*")):
            folder = os.path.basename(os.path.dirname(path)).split("-")[0]
            text = open(path, encoding="utf-8", errors="replace").read() if path.endswith(".xml") else ""
            if folder == "values":
                for tag, name in re.findall(r'<([a-z-]+)\s[^>]*?name="([^"]+)"', text):
                    if tag in VALUE_TAGS:
                        names.add((VALUE_TAGS[tag], name))
                for typ, name in re.findall(r'<item\s[^>]*type="([a-z]+)"[^>]*name="([^"]+)"', text):
                    names.add((typ, name))
                for name, typ in re.findall(r'<item\s[^>]*name="([^"]+)"[^>]*type="([a-z]+)"', text):
                    names.add((typ, name))
            else:
                names.add((folder, os.path.basename(path).split(".")[0]))
            for name in re.findall(r'@\+id/([A-Za-z0-9_]+)', text):
                names.add(("id", name))
            # attrs declared inside styleables without format still exist once declared anywhere
    return names


def main():
    res_dirs = ["src/main/res"]
    if os.path.exists("build/aars/libs.txt"):
        for line in open("build/aars/libs.txt"):
            d = os.path.join(line.split()[1], "res")
            if os.path.isdir(d):
                res_dirs.append(d)
    have = defined(res_dirs)
    by_field = {}
    for typ, name in have:
        by_field.setdefault((typ, name.replace(".", "_")), name)
    pins, ids = {}, set()
    for path in KEPT:
        typ = None
        for line in open(path, encoding="utf-8"):
            m = re.search(r'class (\w+)', line)
            if m:
                typ = m.group(1)
                continue
            m = re.search(r'int (\w+) = (0x[0-9a-fA-F]+|-?\d+);', line)
            if not m or typ == "styleable":
                continue
            field, rid = m.group(1), int(m.group(2), 0) & 0xffffffff
            if typ == "id":
                ids.add(field)
                by_field.setdefault(("id", field), field)
            name = by_field.get((typ, field))
            if name is None:
                continue
            t = (rid >> 16) & 0xff
            rid = (rid & 0xff00ffff) | (SWAP.get(t, t) << 16)
            old = pins.get((typ, name))
            if old is not None and old != rid:
                print(f"conflict: {typ}/{name} {old:#x} vs {rid:#x}", file=sys.stderr)
            pins[(typ, name)] = rid
    out = ['<?xml version="1.0" encoding="utf-8"?>',
           "<!-- made by tools/r2public.py from the first commit's R.java files: do not edit -->", "<resources>"]
    for name in sorted(ids):
        out.append(f'    <item type="id" name="{name}"/>')
    for (typ, name), rid in sorted(pins.items(), key=lambda p: p[1]):
        out.append(f'    <public type="{typ}" name="{name}" id="{rid:#010x}"/>')
    out.append("</resources>")
    open("src/main/res/values/public.xml", "w").write("\n".join(out) + "\n")
    print(f"pinned {len(pins)} resources")


if __name__ == "__main__":
    main()
