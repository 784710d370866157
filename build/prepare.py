#!/usr/bin/env python3
"""Unpacks the AARs that build/aars.xml fetched into target/aar/<groupId>.<artifactId>/:
classes.jar (on the main build's class path), res/, R.txt and AndroidManifest.xml (for aapt)."""
import os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
files = os.path.join(root, "target", "aar-files")
out = os.path.join(root, "target", "aar")
subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(root, "build", "aars.xml"), "initialize"], check=True)
shutil.rmtree(out, ignore_errors=True)
for name in sorted(os.listdir(files)):
    m = re.match(r"(.+)-(\d[^-]*(?:-[a-z]+\d*)?)\.aar$", name)
    if not m:
        sys.exit("unexpected file " + name)
    dest = os.path.join(out, m.group(1))
    os.makedirs(dest)
    with zipfile.ZipFile(os.path.join(files, name)) as z:
        for entry in z.namelist():
            if entry in ("classes.jar", "R.txt", "AndroidManifest.xml") or (entry.startswith("res/") and not entry.endswith("/")):
                z.extract(entry, dest)
    if not os.path.exists(os.path.join(dest, "classes.jar")):
        with zipfile.ZipFile(os.path.join(dest, "classes.jar"), "w"):
            pass

# Debian's aapt (version 1) reads an older form of values files than the libraries ship: rewrite the
# unpacked copies into that form, with the same resources.
macros = {}
values = []
for dirpath, dirs, names in os.walk(out):
    # resources only for Android 11 and later (v30+) name attributes that API 29 lacks; the base
    # variants serve instead
    for d in [d for d in dirs if re.search(r"-v(3\d)$", d)]:
        shutil.rmtree(os.path.join(dirpath, d))
        dirs.remove(d)
    for n in names:
        if n.endswith(".xml") and "/res/" in dirpath + "/":
            values.append(os.path.join(dirpath, n))
MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
for path in values:
    text = open(path, encoding="utf-8").read()
    for m in MACRO.finditer(text):
        macros[m.group(1)] = m.group(2).strip()
for path in values:
    text = open(path, encoding="utf-8").read()
    new = MACRO.sub("", text)
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item format="fraction" name="\1" type="dimen">\2</item>', new)
    # API 29 has no android:lStar; build/resources.py puts it back into the generated R classes
    new = re.sub(r'\s*<attr name="android:lStar"/>', "", new)
    if "/layout" in path:
        new = re.sub(r'"@id/', '"@+id/', new)
    new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
    if new != text:
        open(path, "w", encoding="utf-8").write(new)
