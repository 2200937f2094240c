#!/usr/bin/env python3
"""Packages the app's resources with Debian's aapt: src/main/res over the libraries' res/ (listed by
build/aars.py), against Debian's framework-res.apk. Writes the resource package target/resources.ap_,
with the libraries' assets, the R classes of com.coralclub.distribution.app3 and of every library (target/generated-sources/aapt),
and Robolectric's test_config.properties. The app's own R.java files are given in src/main/java;
res/values/public.xml pins their ids.
Usage: aapt.py <project root> <deps/target> <app/target>"""
import os, subprocess, sys

root, deps, target = sys.argv[1:4]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.coralclub.distribution.app3"
GIVEN_R = {"coil3.core"}  # R classes that src/main/java holds already

manifest = os.path.join(root, "src/main/AndroidManifest.xml")
app_res = os.path.join(root, "src/main/res")
libraries = [line.rstrip("\n").split("\t") for line in open(os.path.join(deps, "aar-res.txt")) if line.strip()]
res_dirs = [app_res] + [d for _, d in libraries if d]
packages = sorted({p for p, _ in libraries if p and p != PACKAGE and p not in GIVEN_R})

apk = os.path.join(target, "resources.ap_")
gen = os.path.join(target, "generated-sources/aapt")
stamp = os.path.join(target, "aapt.stamp")


def newest(paths):
    t = 0
    for p in paths:
        for d, _, files in os.walk(p):
            for f in files:
                t = max(t, os.path.getmtime(os.path.join(d, f)))
    return max(t, os.path.getmtime(manifest), os.path.getmtime(__file__))


if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= newest([app_res, os.path.join(deps, "aar-res.txt"), os.path.join(deps, "aar-assets")])):
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", apk,
           "--extra-packages", ":".join(packages)]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(deps, "aar-assets")):
        cmd += ["-A", os.path.join(deps, "aar-assets")]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")
    open(stamp, "w").close()

config = os.path.join(target, "generated-test-resources/aapt/com/android/tools/test_config.properties")
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, "w") as f:
    f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n"
            f"android_custom_package={PACKAGE}\n")
