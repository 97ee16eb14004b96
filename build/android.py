#!/usr/bin/env python3
"""Android build step for Maven: unpacks the AAR dependencies' classes onto the class paths,
rewrites their res/ into a form Debian's aapt (version 1) reads, and runs aapt to build the
resource apk and R for the app, the libraries and the first commit's module packages."""
import os, re, shutil, subprocess, sys, zipfile

base, target = sys.argv[1], sys.argv[2]
MODULE_PACKAGES = ["net.evmedor.androidbaseconfig", "net.evmedor.retrofit", "com.evmedor.video"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
V31_PLUS = re.compile(r"-v(3[1-9]|[4-9]\d)\b")
# Served AARs still compiled against the support library: their class files are moved to AndroidX names.
SUPPORT_AARS = ("refresh-", "rxbus-")
SUPPORT_TO_ANDROIDX = [
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/v4/app/", b"androidx/fragment/app/"),
    (b"android/support/v4/content/", b"androidx/core/content/"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/widget/", b"androidx/core/widget/"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
]


def jetify(data):
    """Rewrites the Utf8 constants of a class file by SUPPORT_TO_ANDROIDX."""
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], "big")
    pos, index = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unpack(aar_dir, out_dir, classes_dir):
    if not os.path.isdir(aar_dir):
        return []
    done = []
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        dest = os.path.join(out_dir, name[:-4])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")]
            libs = os.path.join(dest, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if member.endswith(".class") and name.startswith(SUPPORT_AARS):
                                path = os.path.join(classes_dir, member)
                                os.makedirs(os.path.dirname(path), exist_ok=True)
                                open(path, "wb").write(jetify(z.read(member)))
                            elif member.endswith(".class") or not member.startswith("META-INF/"):
                                z.extract(member, classes_dir)
        done.append(dest)
    return done


def macros(res_dir):
    found = {}
    for root, _, files in os.walk(res_dir):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                text = open(os.path.join(root, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    found[m.group(1)] = m.group(2).strip()
    return found


def rewrite(text, is_values, macro_values):
    text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macro_values.get(m.group(1), "@null"), text)
    if is_values:
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
        text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    else:
        text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
        text = text.replace('"@id/', '"@+id/')
    return text


def copy_res(src, dest):
    macro_values = macros(src)
    for root, _, files in os.walk(src):
        folder = os.path.basename(root)
        if root != src and V31_PLUS.search(folder):
            continue
        out = os.path.join(dest, os.path.relpath(root, src))
        os.makedirs(out, exist_ok=True)
        for f in files:
            path = os.path.join(root, f)
            if f.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                open(os.path.join(out, f), "w", encoding="utf-8").write(
                    rewrite(text, folder.startswith("values"), macro_values))
            else:
                shutil.copyfile(path, os.path.join(out, f))


def main():
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    aars = unpack(os.path.join(target, "aar"), os.path.join(target, "aar-unpacked"), classes)
    main_names = {os.path.basename(a) for a in aars}
    test_only = os.path.join(target, "aar-test-only")
    os.makedirs(test_only, exist_ok=True)
    all_dir = os.path.join(target, "aar-all")
    if os.path.isdir(all_dir):
        for name in os.listdir(all_dir):
            if name[:-4] not in main_names and not os.path.exists(os.path.join(test_only, name)):
                shutil.copyfile(os.path.join(all_dir, name), os.path.join(test_only, name))
    unpack(test_only, os.path.join(target, "aar-test-x"), test_classes)

    res_dirs, packages = [], list(MODULE_PACKAGES)
    res_root = os.path.join(target, "aar-res")
    for aar in aars:
        res = os.path.join(aar, "res")
        rtxt = os.path.join(aar, "R.txt")
        manifest = open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0 and package not in packages:
            packages.append(package)
        if os.path.isdir(res) and os.listdir(res):
            dest = os.path.join(res_root, os.path.basename(aar))
            if not os.path.isdir(dest):
                copy_res(res, dest)
            res_dirs.append(dest)

    r_out = os.path.join(target, "generated-sources", "r")
    app_r = os.path.join(r_out, "com", "dorrivo", "notes", "R.java")
    old_r = open(app_r, "rb").read() if os.path.isfile(app_r) else None
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(base, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--extra-packages", ":".join(packages), "-J", r_out, "-F", os.path.join(target, "app.ap_")]
    subprocess.run(cmd, check=True)
    # javac inlines R's constants: when they change, the app's classes are all compiled again.
    if old_r is not None and open(app_r, "rb").read() != old_r:
        shutil.rmtree(os.path.join(target, "maven-status", "maven-compiler-plugin", "compile", "java-compile"),
                      ignore_errors=True)


main()
