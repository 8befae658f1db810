#!/usr/bin/env python3
"""Resource step of the Maven build (run from the project folder by exec-maven-plugin).

1. Unpacks every AAR that Maven copied to target/aar: its classes (classes.jar, libs/*.jar) go to
   target/classes, its res/ to target/aar-res/<name> with the two things aapt v1 rejects rewritten.
2. Links the app's res/ and the AARs' res/ with Debian's aapt against framework-res.apk into
   target/resources.apk, and writes the AARs' R classes to target/generated-sources/aapt (the app's
   own R.java is the checked-in one).
3. aapt v1 needs attr as type 0x01, but the checked-in R has anim at 0x01 and attr at 0x03: the
   link runs with the two exchanged in public.xml, then the built apk and the generated R sources
   get them exchanged back.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

TARGET = "target"
AARS = os.path.join(TARGET, "aar")
CLASSES = os.path.join(TARGET, "classes")
AAR_RES = os.path.join(TARGET, "aar-res")
APP_RES = os.path.join(TARGET, "app-res")
GEN = os.path.join(TARGET, "generated-sources", "aapt")
APK = os.path.join(TARGET, "resources.apk")
MANIFEST = "src/main/AndroidManifest.xml"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
A, B = 0x01, 0x03  # the type ids to exchange


def swap_id(v):
    if v >> 24 == 0x7F and (v >> 16) & 0xFF in (A, B):
        return (v & 0xFF00FFFF) | ((B if (v >> 16) & 0xFF == A else A) << 16)
    return v


def unpack_aars():
    packages = []
    for aar in sorted(os.listdir(AARS)):
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
            names = z.namelist()
            for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
                with zipfile.ZipFile(z.open(jar)) as j:
                    for entry in j.infolist():
                        if not entry.is_dir() and not entry.filename.startswith("META-INF/"):
                            j.extract(entry, CLASSES)
            if "R.txt" in names and z.read("R.txt").strip():
                packages.append(re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml")).group(1).decode())
            res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if res:
                out = os.path.join(AAR_RES, name)
                for n in res:
                    z.extract(n, out)
                fix_res(os.path.join(out, "res"))
    return packages


def fix_res(res):
    """Rewrites <id name=".."/> and format= on android: attrs in declare-styleable for aapt v1."""
    for folder in os.listdir(res):
        if not folder.startswith("values"):
            continue
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            with open(path, encoding="utf-8") as fh:
                text = fh.read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            with open(path, "w", encoding="utf-8") as fh:
                fh.write(text)


def copy_app_res():
    shutil.copytree("src/main/res", APP_RES)
    public = os.path.join(APP_RES, "values", "public.xml")
    with open(public, encoding="utf-8") as fh:
        text = fh.read()
    text = re.sub(r'id="0x([0-9a-fA-F]{8})"', lambda m: 'id="0x%08x"' % swap_id(int(m.group(1), 16)), text)
    with open(public, "w", encoding="utf-8") as fh:
        fh.write(text)


def patch_value(buf, off):
    """off points at a Res_value; exchanges the type ids of a reference or attribute."""
    data_type = buf[off + 3]
    if data_type in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into("<I", buf, off + 4, swap_id(struct.unpack_from("<I", buf, off + 4)[0]))


def chunks(buf, pos, end):
    """The (start, type, header size, size) of each chunk laid end to end from pos to end."""
    while pos < end:
        ctype, chsize, csize = struct.unpack_from("<HHI", buf, pos)
        yield pos, ctype, chsize, csize
        pos += csize


def patch_arsc(buf):
    _, header_size, size = struct.unpack_from("<HHI", buf, 0)
    for pos, ctype, chsize, csize in chunks(buf, header_size, size):
        if ctype == 0x0200:
            patch_package(buf, pos, chsize, csize)


def patch_package(buf, start, header_size, size):
    type_strings = struct.unpack_from("<I", buf, start + 268)[0]
    pool = start + type_strings
    pool_header = struct.unpack_from("<H", buf, pool + 2)[0]
    offsets = pool + pool_header
    first, third = struct.unpack_from("<I", buf, offsets + 4 * (A - 1))[0], struct.unpack_from("<I", buf, offsets + 4 * (B - 1))[0]
    struct.pack_into("<I", buf, offsets + 4 * (A - 1), third)
    struct.pack_into("<I", buf, offsets + 4 * (B - 1), first)
    for pos, ctype, chsize, csize in chunks(buf, start + header_size, start + size):
        if ctype in (0x0201, 0x0202):
            tid = buf[pos + 8]
            if tid in (A, B):
                buf[pos + 8] = B if tid == A else A
        if ctype == 0x0201:
            count, entries_start = struct.unpack_from("<II", buf, pos + 12)
            for i in range(count):
                eo = struct.unpack_from("<I", buf, pos + chsize + 4 * i)[0]
                if eo == 0xFFFFFFFF:
                    continue
                e = pos + entries_start + eo
                esize, eflags = struct.unpack_from("<HH", buf, e)
                if eflags & 0x0001:
                    parent, n = struct.unpack_from("<II", buf, e + 8)
                    struct.pack_into("<I", buf, e + 8, swap_id(parent))
                    m = e + esize
                    for _ in range(n):
                        struct.pack_into("<I", buf, m, swap_id(struct.unpack_from("<I", buf, m)[0]))
                        patch_value(buf, m + 4)
                        m += 12
                else:
                    patch_value(buf, e + esize)


def patch_xml(buf):
    _, header_size, size = struct.unpack_from("<HHI", buf, 0)
    for pos, ctype, chsize, csize in chunks(buf, header_size, size):
        if ctype == 0x0180:
            for i in range(pos + chsize, pos + csize, 4):
                struct.pack_into("<I", buf, i, swap_id(struct.unpack_from("<I", buf, i)[0]))
        elif ctype == 0x0102:
            ext = pos + chsize
            attr_start, attr_size, attr_count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(attr_count):
                patch_value(buf, ext + attr_start + i * attr_size + 12)


def patch_apk():
    tmp = APK + ".tmp"
    with zipfile.ZipFile(APK) as src, zipfile.ZipFile(tmp, "w") as dst:
        for info in src.infolist():
            data = bytearray(src.read(info))
            if info.filename == "resources.arsc":
                patch_arsc(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                patch_xml(data)
            dst.writestr(info, bytes(data))
    os.replace(tmp, APK)


def patch_r_sources():
    for root, _, files in os.walk(GEN):
        for f in files:
            path = os.path.join(root, f)
            with open(path, encoding="utf-8") as fh:
                text = fh.read()
            text = re.sub(r"0x7f0([13])([0-9a-f]{4})", lambda m: "0x7f0%s%s" % ("3" if m.group(1) == "1" else "1", m.group(2)), text)
            with open(path, "w", encoding="utf-8") as fh:
                fh.write(text)


def main():
    for d in (AAR_RES, APP_RES, GEN):
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(GEN)
    packages = unpack_aars()
    copy_app_res()
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK, "-S", APP_RES]
    for name in sorted(os.listdir(AAR_RES)):
        cmd += ["-S", os.path.join(AAR_RES, name, "res")]
    cmd += ["--extra-packages", ":".join(packages), "-J", GEN, "-F", APK]
    subprocess.run(cmd, check=True)
    os.remove(os.path.join(GEN, "com", "lormetix", "fenpingllq", "R.java"))
    patch_apk()
    patch_r_sources()


if __name__ == "__main__":
    sys.exit(main())
