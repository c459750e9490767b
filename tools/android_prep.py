#!/usr/bin/env python3
"""Prepares the Android side of the Maven build (run by exec-maven-plugin at generate-sources).

1. Unpacks each AAR copied by maven-dependency-plugin: its res/ and manifest go to target/aar/<name>/,
   its assets to target/aapt/assets (packed into the resource package, where Robolectric reads them),
   its classes.jar and libs/*.jar are exploded into target/classes (test AARs into target/test-classes).
2. Rewrites the few aapt2-only resource forms so that Debian's aapt (v1) reads them.
3. Runs aapt against Debian's framework-res.apk: R.java for the app and every package the code names,
   and the resource package that Robolectric loads (target/aapt/resources.ap_).
0. Lays out target/sources: every source file of src/main/java and stubs/, less the files the README
   lists as left out of the build (as symlinks, so compiler messages still name the real file).
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

EXTRA_PACKAGES = [
    'com.magic828.magic828',
    'za.co.immedia.smartbillboards',
    'za.co.immedia.commonresourcekit',
    'com.google.android.exoplayer2',
    'com.rajat.pdfviewer',
]
FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
SOURCE_ROOTS = ['src/main/java', 'stubs']


def explode(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('/') or name.startswith('META-INF/') and not name.startswith('META-INF/services/'):
                continue
            target = os.path.join(dest, name)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with z.open(name) as src, open(target, 'wb') as out:
                shutil.copyfileobj(src, out)


def rewrite_res(res_dir):
    for root, _, files in os.walk(res_dir):
        folder = os.path.basename(root)
        for name in files:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(root, name)
            with open(path, encoding='utf-8') as f:
                text = f.read()
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
            new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            if folder.startswith('layout') or folder.startswith('menu'):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)


def unpack_aars(aar_dir, out_dir, classes_dir, assets_dir=None):
    res_dirs, packages = [], []
    if not os.path.isdir(aar_dir):
        return res_dirs, packages
    for aar in sorted(os.listdir(aar_dir)):
        if not aar.endswith('.aar'):
            continue
        dest = os.path.join(out_dir, aar[:-4])
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            for name in z.namelist():
                if name.startswith('res/') or name == 'AndroidManifest.xml' or name.endswith('.jar'):
                    z.extract(name, dest)
                elif assets_dir and name.startswith('assets/') and not name.endswith('/'):
                    z.extract(name, os.path.dirname(assets_dir))
        libs = os.path.join(dest, 'libs')
        jars = [os.path.join(dest, 'classes.jar')]
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for jar in jars:
            if os.path.isfile(jar):
                explode(jar, classes_dir)
        res = os.path.join(dest, 'res')
        if os.path.isdir(res) and os.listdir(res):
            rewrite_res(res)
            res_dirs.append(res)
        manifest = os.path.join(dest, 'AndroidManifest.xml')
        if os.path.isfile(manifest):
            with open(manifest, encoding='utf-8', errors='replace') as f:
                m = re.search(r'package="([^"]+)"', f.read())
            if m and res_dirs and res_dirs[-1] == res:
                packages.append(m.group(1))
    return res_dirs, packages


def left_out(basedir):
    """The files that README.md's 'Left out of the build' table lists."""
    out, inside = set(), False
    with open(os.path.join(basedir, 'README.md'), encoding='utf-8') as f:
        for line in f:
            if line.startswith('## '):
                inside = line.strip() == '## Left out of the build'
            elif inside:
                m = re.match(r'\|\s*`([^`]+)`', line)
                if m:
                    out.add(m.group(1))
    return out


def lay_out_sources(basedir, dest):
    shutil.rmtree(dest, ignore_errors=True)
    skip = left_out(basedir)
    for root_name in SOURCE_ROOTS:
        root = os.path.join(basedir, root_name)
        for folder, _, files in os.walk(root):
            for name in files:
                if not name.endswith(('.java', '.kt')):
                    continue
                path = os.path.join(folder, name)
                rel = os.path.relpath(path, basedir)
                if rel in skip:
                    continue
                target = os.path.join(dest, os.path.relpath(path, root))
                os.makedirs(os.path.dirname(target), exist_ok=True)
                os.symlink(path, target)


def main():
    basedir, build = sys.argv[1], sys.argv[2]
    classes = os.path.join(build, 'classes')
    os.makedirs(classes, exist_ok=True)
    assets = os.path.join(build, 'aapt', 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    res_dirs, packages = unpack_aars(os.path.join(build, 'aar-files'), os.path.join(build, 'aar'), classes, assets)
    test_classes = os.path.join(build, 'test-classes')
    os.makedirs(test_classes, exist_ok=True)
    unpack_aars(os.path.join(build, 'aar-test-files'), os.path.join(build, 'aar-test'), test_classes)

    gen = os.path.join(build, 'sources')
    lay_out_sources(basedir, gen)
    os.makedirs(os.path.join(build, 'aapt'), exist_ok=True)
    extra = []
    for p in packages + EXTRA_PACKAGES:
        if p not in extra and p != 'za.co.immedia.alchemy':
            extra.append(p)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(basedir, 'src/main/AndroidManifest.xml'),
           '-I', FRAMEWORK_RES, '-S', os.path.join(basedir, 'src/main/res')]
    for res in res_dirs:
        cmd += ['-S', res]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', gen, '-F', os.path.join(build, 'aapt', 'resources.ap_'), '--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)


if __name__ == '__main__':
    main()
