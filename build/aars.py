#!/usr/bin/env python3
"""Unpacks the AARs that the deps module copied (target/aars/{main,test}/*.aar):
merges their classes (classes.jar and libs/*.jar) into target/aar-main.jar and target/aar-test.jar,
and leaves each library's res/ (made readable for Debian's API 29 aapt) and its package name
for aapt in target/aar-res.txt, and their assets/ in target/aar-assets.
Usage: aars.py <deps/target>"""
import os, re, shutil, sys, zipfile

target = sys.argv[1]
NEWER_API = re.compile(r"-v(3\d|[4-9]\d)\b")


def package_of(manifest):
    m = re.search(rb'package="([^"]+)"', manifest)
    return m.group(1).decode() if m else None


def readable_res(src_zip, dest):
    """res/ for aapt 1 with the API 29 framework: <id/> as <item type="id"/>, no values-v30+ folders, no lStar."""
    for name in src_zip.namelist():
        if not name.startswith("res/") or name.endswith("/"):
            continue
        folder = name.split("/")[1]
        if NEWER_API.search(folder):
            continue
        data = src_zip.read(name)
        if name.endswith(".xml"):
            data = re.sub(rb"<id\s+name=", b'<item type="id" name=', data)
            data = re.sub(rb'\s+android:lStar="[^"]*"', b"", data)
            data = re.sub(rb'<item name="android:lStar">[^<]*</item>|<attr name="android:lStar"\s*/>', b"", data)
        out = os.path.join(dest, name)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "wb") as f:
            f.write(data)


def main():
    res_lines = []
    assets = os.path.join(target, "aar-assets")
    shutil.rmtree(assets, ignore_errors=True)
    for kind in ("main", "test"):
        folder = os.path.join(target, "aars", kind)
        aars = sorted(f for f in os.listdir(folder) if f.endswith(".aar")) if os.path.isdir(folder) else []
        merged = os.path.join(target, f"aar-{kind}.jar")
        unpacked = os.path.join(target, "aar", kind)
        shutil.rmtree(unpacked, ignore_errors=True)
        seen = set()
        with zipfile.ZipFile(merged, "w", zipfile.ZIP_DEFLATED) as out:
            for aar in aars:
                name = aar[:-4]
                with zipfile.ZipFile(os.path.join(folder, aar)) as z:
                    jars = [n for n in z.namelist() if n == "classes.jar" or re.fullmatch(r"libs/[^/]+\.jar", n)]
                    for jar in jars:
                        tmp = os.path.join(unpacked, name, jar)
                        os.makedirs(os.path.dirname(tmp), exist_ok=True)
                        with open(tmp, "wb") as f:
                            f.write(z.read(jar))
                        with zipfile.ZipFile(tmp) as j:
                            for e in j.infolist():
                                n = e.filename
                                if n in seen or n.endswith("/") or n == "META-INF/MANIFEST.MF" \
                                        or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA)$", n):
                                    continue
                                seen.add(n)
                                out.writestr(n, j.read(n))
                    for n in z.namelist():
                        if kind == "main" and n.startswith("assets/") and not n.endswith("/"):
                            out_asset = os.path.join(assets, n[len("assets/"):])
                            os.makedirs(os.path.dirname(out_asset), exist_ok=True)
                            with open(out_asset, "wb") as f:
                                f.write(z.read(n))
                    if kind == "main" and any(n.startswith("res/") for n in z.namelist()):
                        dest = os.path.join(unpacked, name)
                        readable_res(z, dest)
                        if os.path.isdir(os.path.join(dest, "res")):
                            res_lines.append(f"{package_of(z.read('AndroidManifest.xml'))}\t{os.path.join(dest, 'res')}")
                    elif kind == "main" and "AndroidManifest.xml" in z.namelist():
                        pkg = package_of(z.read("AndroidManifest.xml"))
                        if "R.txt" in z.namelist() and z.read("R.txt").strip():
                            res_lines.append(f"{pkg}\t")
        print(f"{len(aars)} {kind} AARs merged into {merged}")
    with open(os.path.join(target, "aar-res.txt"), "w") as f:
        f.write("\n".join(res_lines) + "\n")


main()
