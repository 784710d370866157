#!/usr/bin/env python3
"""Android resource step of the Maven build (phase generate-sources):
1. Debian's aapt links src/main/res with the libraries' resources (unpacked by build/prepare.py)
   against API 29's framework-res.apk, writes R for the app and every library package, and packs
   target/resources.ap_ for Robolectric.
2. View binding classes from the layouts, each in the package that the code imports it from.
3. BuildConfig of the app's flavor (the first argument, "production" by default).
4. Robolectric's test_config.properties, pointing at the manifest and the packed resources."""
import glob, os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, "target")
gen_r = os.path.join(target, "generated-sources", "r")
gen_binding = os.path.join(target, "generated-sources", "bindings")
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(root, "src", "main", "res")
ANDROID = "{http://schemas.android.com/apk/res/android}"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# R classes that the code imports beside the app's and the libraries'
OWN_PACKAGES = ["com.evsaro.virtualcard"]
# android:lStar (Android 12) is in the libraries' ColorStateListItem; API 29's aapt can't link it
LSTAR = "0x01010647"

lib_dirs = sorted(glob.glob(os.path.join(target, "aar", "*")))
packages = list(OWN_PACKAGES)
res_args = ["-S", app_res]
for lib in lib_dirs:
    if os.path.isdir(os.path.join(lib, "res")):
        res_args += ["-S", os.path.join(lib, "res")]
    lib_manifest = os.path.join(lib, "AndroidManifest.xml")
    if os.path.exists(lib_manifest):
        pkg = ET.parse(lib_manifest).getroot().get("package")
        if pkg and pkg not in packages:
            packages.append(pkg)

os.makedirs(gen_r, exist_ok=True)
result = subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                         "-J", gen_r, "-M", manifest, "-I", FRAMEWORK,
                         "-F", os.path.join(target, "resources.ap_"),
                         "--extra-packages", ":".join(packages)] + res_args,
                        capture_output=True, text=True)
errors = [l for l in (result.stdout + result.stderr).splitlines() if "nothing matches overlay" not in l]
if result.returncode != 0:
    sys.exit("aapt failed:\n" + "\n".join(errors))


def add_lstar(path):
    """Puts android:lStar back into ColorStateListItem: after the other framework attributes,
    which sort first, moving the indices of the libraries' own attributes up by one."""
    text = open(path, encoding="utf-8").read()
    m = re.search(r"public static final int\[\] ColorStateListItem = \{([^}]*)\};", text)
    if not m or LSTAR in m.group(1):
        return
    ids = [i.strip() for i in m.group(1).split(",") if i.strip()]
    pos = sum(1 for i in ids if int(i, 16) < int(LSTAR, 16))
    ids.insert(pos, LSTAR)
    text = text[:m.start(1)] + "\n            " + ", ".join(ids) + "\n        " + text[m.end(1):]

    def shift(f):
        index = int(f.group(2))
        return f.group(1) + str(index + 1 if index >= pos else index) + ";"
    text = re.sub(r"(public static final int ColorStateListItem_\w+ = )(\d+);", shift, text)
    text = text.replace("public static final int[] ColorStateListItem",
                        "public static final int ColorStateListItem_android_lStar = %d;\n"
                        "        public static final int[] ColorStateListItem" % pos, 1)
    open(path, "w", encoding="utf-8").write(text)


for r_java in glob.glob(os.path.join(gen_r, "**", "R.java"), recursive=True):
    add_lstar(r_java)

# --- view bindings -------------------------------------------------------------------------------
WIDGET_PACKAGES = {"View": "android.view", "ViewGroup": "android.view", "ViewStub": "android.view",
                   "SurfaceView": "android.view", "TextureView": "android.view",
                   "WebView": "android.webkit"}


def camel(name, upper):
    parts = [p for p in re.split(r"[_\W]+", name) if p]
    text = "".join(p[:1].upper() + p[1:] for p in parts)
    return text if upper else text[:1].lower() + text[1:]


def binding_name(layout):
    return camel(layout, True) + "Binding"


def view_class(tag):
    if "." in tag:
        return tag
    return WIDGET_PACKAGES.get(tag, "android.widget") + "." + tag


shutil.rmtree(gen_binding, ignore_errors=True)  # a deleted layout leaves no binding behind
source_text = ""
for dirpath, _, names in os.walk(os.path.join(root, "src", "main", "java")):
    for n in names:
        if n.endswith((".kt", ".java")):
            source_text += open(os.path.join(dirpath, n), encoding="utf-8", errors="replace").read()
databinding_imports = set(re.findall(r"import com\.evsaro\.coreapp\.databinding\.(\w+)", source_text))

layouts = {}
for path in sorted(glob.glob(os.path.join(app_res, "layout", "*.xml"))):
    layouts[os.path.basename(path)[:-4]] = ET.parse(path).getroot()


def package_of(name):
    return "com.evsaro.coreapp.databinding" if name in databinding_imports else "unnamed"


def collect(element, fields):
    """Fields for every view with an id, as the Android build's view binding does."""
    for child in list(element):
        tag = child.tag
        view_id = child.get(ANDROID + "id")
        if tag == "include":
            layout = child.get("layout", "").replace("@layout/", "")
            if view_id:
                included = binding_name(layout)
                fields.append((camel(view_id.split("/")[-1], False), package_of(included) + "." + included,
                               view_id.split("/")[-1], True, layouts[layout].tag == "merge"))
            continue
        if tag in ("fragment", "requestFocus", "tag"):
            continue
        if view_id:
            fields.append((camel(view_id.split("/")[-1], False), view_class(tag), view_id.split("/")[-1], False, False))
        collect(child, fields)


for layout, rootel in layouts.items():
    name = binding_name(layout)
    package = package_of(name)
    merge = rootel.tag == "merge"
    root_type = "android.view.View" if merge else view_class(rootel.tag)
    fields = []
    root_id = rootel.get(ANDROID + "id")
    if root_id and not merge:
        fields.append((camel(root_id.split("/")[-1], False), root_type, None, False, False))
    collect(rootel, fields)
    seen = set()
    fields = [f for f in fields if not (f[0] in seen or seen.add(f[0]))]
    lines = ["package %s;" % package, "",
             "// Generated by build/resources.py from res/layout/%s.xml" % layout,
             "public final class %s implements androidx.viewbinding.ViewBinding {" % name,
             "  private final %s rootView;" % root_type]
    for field, ftype, _, _, _ in fields:
        lines.append("  public final %s %s;" % (ftype, field))
    params = ", ".join(["%s rootView" % root_type] + ["%s %s" % (t, f) for f, t, _, _, _ in fields])
    lines.append("  private %s(%s) {" % (name, params))
    lines.append("    this.rootView = rootView;")
    for field, _, _, _, _ in fields:
        lines.append("    this.%s = %s;" % (field, field))
    lines += ["  }", "",
              "  @Override", "  public %s getRoot() {" % root_type, "    return rootView;", "  }", ""]
    if merge:
        lines += ["  public static %s inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {" % name,
                  "    if (parent == null) throw new NullPointerException(\"parent\");",
                  "    inflater.inflate(com.evsaro.coreapp.R.layout.%s, parent);" % layout,
                  "    return bind(parent);", "  }", ""]
    else:
        lines += ["  public static %s inflate(android.view.LayoutInflater inflater) {" % name,
                  "    return inflate(inflater, null, false);", "  }", "",
                  "  public static %s inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {" % name,
                  "    android.view.View root = inflater.inflate(com.evsaro.coreapp.R.layout.%s, parent, false);" % layout,
                  "    if (attachToParent) parent.addView(root);",
                  "    return bind(root);", "  }", ""]
    lines.append("  public static %s bind(android.view.View rootView) {" % name)
    args = ["(%s) rootView" % root_type]
    for field, ftype, view_id, include, include_merge in fields:
        if view_id is None:
            args.append("(%s) rootView" % ftype)
            continue
        lookup = "rootView.findViewById(com.evsaro.coreapp.R.id.%s)" % view_id
        lines.append("    android.view.View %s = %s;" % (field, lookup))
        lines.append("    if (%s == null) throw new NullPointerException(\"Missing required view with ID: %s\");" % (field, view_id))
        args.append("%s.bind(%s)" % (ftype, field) if include else "(%s) %s" % (ftype, field))
    lines.append("    return new %s(%s);" % (name, ", ".join(args)))
    lines += ["  }", "}", ""]
    out_dir = os.path.join(gen_binding, *package.split("."))
    os.makedirs(out_dir, exist_ok=True)
    open(os.path.join(out_dir, name + ".java"), "w", encoding="utf-8").write("\n".join(lines))

# --- BuildConfig ---------------------------------------------------------------------------------
flavor = sys.argv[1] if len(sys.argv) > 1 else "production"
build_config = os.path.join(gen_r, "com", "evsaro", "estramulasim")
os.makedirs(build_config, exist_ok=True)
with open(os.path.join(build_config, "BuildConfig.java"), "w") as f:
    f.write("package com.evsaro.estramulasim;\n\n// Generated by build/resources.py\n"
            "public final class BuildConfig {\n"
            "  public static final boolean DEBUG = false;\n"
            "  public static final String APPLICATION_ID = \"com.evsaro.coreapp\";\n"
            "  public static final String BUILD_TYPE = \"release\";\n"
            "  public static final String FLAVOR = \"%s\";\n"
            "}\n" % flavor)

# --- Robolectric ---------------------------------------------------------------------------------
config_dir = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config_dir, exist_ok=True)
with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % manifest)
    f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
    f.write("android_custom_package=com.evsaro.coreapp\n")
