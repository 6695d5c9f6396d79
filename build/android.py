#!/usr/bin/env python3
"""Android part of the Maven build (generate-sources): resolves build/deps.txt, unpacks the
libraries' classes, merges the manifests and links every resource with Debian's aapt2 into the
resource apk and R classes that the code and Robolectric read. Usage: android.py LOCAL_REPO"""
import hashlib, os, re, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

PKG = 'net.privefen.yootix'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID = 'http://schemas.android.com/apk/res/android'
TOOLS = 'http://schemas.android.com/tools'
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
ET.register_namespace('android', ANDROID)
ET.register_namespace('tools', TOOLS)


def run(*cmd):
    subprocess.run(cmd, check=True)


def deps():
    for line in open(os.path.join(ROOT, 'build/deps.txt')):
        words = line.split()
        if words and not line.startswith('#'):
            g, a, v, kind = words[-1].split(':')
            yield words[0] == 'test', g, a, v, kind


def resolve(repo):
    """Copies the listed artifacts, none of their dependencies, into target/deps."""
    listed = open(os.path.join(ROOT, 'build/deps.txt'), 'rb').read()
    stamp = os.path.join(T, 'deps', hashlib.sha1(listed).hexdigest())
    if os.path.exists(stamp):
        return
    entries = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        f'<type>{kind}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
        f'</exclusion></exclusions></dependency>' for _, g, a, v, kind in deps())
    os.makedirs(T, exist_ok=True)
    pom = os.path.join(T, 'deps-pom.xml')
    with open(pom, 'w') as f:
        f.write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>deps'
                f'</artifactId><version>1</version><dependencies>{entries}</dependencies></project>')
    run('mvn', '-B', '-q', '-f', pom, '-Dmaven.repo.local=' + repo,
        'org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies',
        '-DoutputDirectory=' + os.path.join(T, 'deps'))
    unpack()
    open(stamp, 'w').close()


def unpack():
    """Classes of main libraries go to target/classes, of test ones to target/test-classes;
    each AAR's res, manifest and R.txt to target/aar/<artifact>."""
    for test, g, a, v, kind in deps():
        path = os.path.join(T, 'deps', f'{a}-{v}.{kind}')
        out = os.path.join(T, 'test-classes' if test else 'classes')
        if kind == 'jar':
            zipfile.ZipFile(path).extractall(out)
            continue
        aar = zipfile.ZipFile(path)
        lib = os.path.join(T, 'aar', a)
        for name in aar.namelist():
            if name.endswith('.jar') and (name == 'classes.jar' or name.startswith('libs/')):
                aar.extract(name, lib)
                zipfile.ZipFile(os.path.join(lib, name)).extractall(out)
            elif name.startswith('res/') or name in ('AndroidManifest.xml', 'R.txt'):
                aar.extract(name, lib)


def libraries():
    for test, g, a, v, kind in deps():
        lib = os.path.join(T, 'aar', a)
        if not test and kind == 'aar':
            yield a, lib


def merge_manifest():
    """The app's manifest with the libraries' permissions and application parts."""
    app = ET.parse(os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
    root = app.getroot()
    application = root.find('application')
    name = '{%s}name' % ANDROID
    for _, lib in libraries():
        text = open(os.path.join(lib, 'AndroidManifest.xml')).read()
        lib_root = ET.fromstring(text.replace('${applicationId}', PKG))
        for perm in lib_root.findall('uses-permission'):
            if not any(p.get(name) == perm.get(name) for p in root.findall('uses-permission')):
                root.insert(0, perm)
        for part in lib_root.findall('application/*'):
            if part.get('{%s}node' % TOOLS) == 'remove':
                continue
            same = [p for p in application if p.tag == part.tag and p.get(name) == part.get(name)]
            if same:
                known = {c.get(name) for c in same[0]}
                same[0].extend(c for c in part if c.get(name) not in known)
            else:
                application.append(part)
    for element in root.iter():
        for key in [k for k in element.attrib if k.startswith('{%s}' % TOOLS)]:
            del element.attrib[key]
    merged = os.path.join(T, 'AndroidManifest.xml')
    app.write(merged, encoding='utf-8', xml_declaration=True)
    return merged


def stable_ids():
    """Pins the ids that the committed com.zaldaro.materialrating.R holds."""
    source = open(os.path.join(ROOT, 'src/main/java/com/zaldaro/materialrating/R.java')).read()
    lines = []
    for kind, body in re.findall(r'static final class (\w+) \{(.*?)\n  \}', source, re.S):
        for res, value in re.findall(r'int (\w+) = (\d+);', body):
            lines.append(f'{PKG}:{kind}/{res} = 0x{int(value):08x}\n')
    path = os.path.join(T, 'stable-ids.txt')
    open(path, 'w').writelines(lines)
    return path


def compile_res(name, res, always):
    out = os.path.join(T, 'aapt', name + '.zip')
    if os.path.isdir(res) and os.listdir(res) and (always or not os.path.exists(out)):
        os.makedirs(os.path.dirname(out), exist_ok=True)
        run('aapt2', 'compile', '--dir', res, '-o', out)
    return ['-R', out] if os.path.exists(out) else []


def library_r(symbols, java):
    """Each library's own R class, with the values of the linked app."""
    values = {}
    for line in open(symbols):
        kind, rtype, res, value = line.rstrip('\n').split(' ', 3)
        values[rtype, res] = value
    for a, lib in libraries():
        rtxt = os.path.join(lib, 'R.txt')
        package = ET.parse(os.path.join(lib, 'AndroidManifest.xml')).getroot().get('package')
        if not os.path.exists(rtxt) or package in (None, PKG):
            continue
        types = {}
        for line in open(rtxt):
            kind, rtype, res = line.split(' ', 3)[:3]
            if (rtype, res) in values:
                types.setdefault(rtype, []).append(
                    f'    public static {kind} {res} = {values[rtype, res]};\n')
        body = ''.join(f'  public static final class {rtype} {{\n{"".join(fields)}  }}\n'
                       for rtype, fields in types.items())
        folder = os.path.join(java, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w') as f:
            f.write(f'package {package};\n\npublic final class R {{\n{body}}}\n')


def main():
    resolve(sys.argv[1])
    overlays = []
    for a, lib in libraries():
        overlays += compile_res(a, os.path.join(lib, 'res'), False)
    overlays += compile_res('stubs', os.path.join(ROOT, 'stubs/res'), True)
    overlays += compile_res('app', os.path.join(ROOT, 'src/main/res'), True)
    java = os.path.join(T, 'generated-sources/r')
    symbols = os.path.join(T, 'R.txt')
    apk = os.path.join(T, 'resources.ap_')
    manifest = merge_manifest()
    run('aapt2', 'link', '-o', apk, '-I', FRAMEWORK, '--manifest', manifest, '--auto-add-overlay',
        '--no-version-vectors', '--custom-package', PKG, '--java', java, '--stable-ids',
        stable_ids(), '--output-text-symbols', symbols, *overlays)
    library_r(symbols, java)
    config = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
                f'android_custom_package={PKG}\n')


main()
