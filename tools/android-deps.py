#!/usr/bin/env python3
"""Make the AARs listed in android-deps.txt usable by a plain Maven build.

Maven resolves AndroidX POMs but never puts an AAR on a class path, and
AndroidX POMs often name an AAR-only artifact as a jar.  So this script:
  1. lets Maven collect the dependency graph (dependency:tree -Dverbose, which
     reads POMs only) and settles each groupId:artifactId on the HIGHEST version
     seen (Gradle's rule, not Maven's nearest-wins), repeating until stable;
  2. lets Maven download every artifact of that flat set (.aar or .jar);
  3. copies each AAR's classes.jar into the local repository as the .jar of
     the same coordinates, and unpacks res/, R.txt and AndroidManifest.xml
     into target/android/aar/ for aapt;
  4. installs two flat "aggregator" POMs into the local repository:
     local.android-deps:main:1 and local.android-deps:test:1 (packaging pom),
     each listing its artifacts with all transitive deps excluded; pom.xml
     depends on them with <type>pom</type>.
Usage: python3 tools/android-deps.py [-o]     (-o: Maven offline)
"""
import os, re, subprocess, sys, zipfile, shutil

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
WORK = os.path.join(ROOT, 'target', 'android')
REPO = os.environ.get('MAVEN_REPO_LOCAL', os.path.expanduser('~/.m2/repository'))
MVN = ['mvn', '-B', '-q'] + (['-o'] if '-o' in sys.argv[1:] else [])
if 'MAVEN_REPO_LOCAL' in os.environ:
    MVN.append('-Dmaven.repo.local=' + REPO)
DEP_PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'
SKIP_GROUPS = ('org.jetbrains.kotlin',)  # kotlin-stdlib comes from pom.xml at the compiler's version
AGG_GROUP = 'local.android-deps'


def vkey(v):
    """Maven-like version order: numbers numerically, qualifiers < release."""
    parts = re.split(r'[.-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ''))
        else:
            q = {'alpha': 0, 'beta': 1, 'rc': 2}.get(re.sub(r'\d+', '', p.lower()), 0)
            out.append((1, q, p))
    return out + [(1.5, 0, '')]  # 1.0 > 1.0-rc01


def read_list():
    entries = []
    for line in open(os.path.join(ROOT, 'android-deps.txt')):
        line = line.split('#', 1)[0].strip()
        if line:
            kind, gav = line.split()
            g, a, v = gav.split(':')
            entries.append((kind, g, a, v))
    return entries


def dep_xml(g, a, v, typ='jar', scope=None, exclude_all=False, extra=''):
    s = f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
    if typ != 'jar':
        s += f'<type>{typ}</type>'
    if scope:
        s += f'<scope>{scope}</scope>'
    if exclude_all:
        s += '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    return s + extra + '</dependency>\n'


def pom_xml(g, a, managed, deps):
    return ('<?xml version="1.0" encoding="UTF-8"?>\n<project xmlns="http://maven.apache.org/POM/4.0.0">\n'
            f'<modelVersion>4.0.0</modelVersion><groupId>{g}</groupId><artifactId>{a}</artifactId>'
            '<version>1</version><packaging>pom</packaging>\n'
            + (f'<dependencyManagement><dependencies>\n{managed}</dependencies></dependencyManagement>\n' if managed else '')
            + f'<dependencies>\n{deps}</dependencies>\n</project>\n')


def run_tree(pom):
    """Graph nodes (g, a, type, version, scope), or a dict of pins that would
    settle Maven's 'Could not resolve version conflict' on exact ranges."""
    out = os.path.join(WORK, 'tree.txt')
    r = subprocess.run(MVN + ['-f', pom, DEP_PLUGIN + ':tree', '-Dverbose', '-DoutputFile=' + out],
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if r.returncode:
        ranges = re.findall(r'([\w.\-]+):([\w.\-]+):(?:jar|aar|pom):\[?([^,\]\s]+)', r.stdout)
        if 'version conflict' not in r.stdout or not ranges:
            sys.exit(r.stdout)
        fix = {}
        for g, a, v in ranges:
            if (g, a) not in fix or vkey(v) > vkey(fix[(g, a)]):
                fix[(g, a)] = v
        return fix
    nodes = []
    for line in open(out).read().splitlines()[1:]:
        m = re.search(r'([\w.\-]+):([\w.\-]+):(\w+)(?::[\w.\-]+)?:([^:\s]+):(compile|runtime|test|provided|system)', line)
        if m:
            nodes.append(m.groups())
            mf = re.search(r'version managed from \[?([^;,\]\s)]+)', line)
            if mf:  # the version asked for before a pin: it still counts for 'highest wins'
                nodes.append(m.groups()[:3] + (mf.group(1), m.group(5)))
    return nodes


def constraints(g, a, v):
    pom = os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')
    if not os.path.exists(pom):
        return []
    m = re.search(r'<dependencyManagement>(.*?)</dependencyManagement>', open(pom).read(), re.S)
    if not m:
        return []
    out = []
    for d in re.findall(r'<dependency>(.*?)</dependency>', m.group(1), re.S):
        f = {k: re.search(f'<{k}>\\s*([^<]*?)\\s*</{k}>', d) for k in ('groupId', 'artifactId', 'version', 'scope')}
        if f['groupId'] and f['artifactId'] and f['version'] and not f['scope'] and '$' not in f['version'].group(1):
            out.append((f['groupId'].group(1), f['artifactId'].group(1), f['version'].group(1).strip('[]')))
    return out


def aapt1_compat(path):
    """Rewrite what Debian's aapt (v1, framework API 29) rejects in AAR values."""
    t = open(path, encoding='utf-8').read()
    u = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)   # <id/> shorthand
    u = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', u)                  # API 31 attribute
    if u != t:
        open(path, 'w', encoding='utf-8').write(u)


def packaging(g, a, v):
    pom = os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')
    m = re.search(r'<packaging>\s*([\w-]+)\s*</packaging>', open(pom).read())
    return m.group(1) if m else 'jar'


def main():
    os.makedirs(WORK, exist_ok=True)
    entries = read_list()
    boms = [e for e in entries if e[0] == 'bom']
    forced = {(g, a): v for k, g, a, v in entries if k == 'pin'}
    tops = [e for e in entries if e[0] in ('main', 'test')]
    bom_xml = ''.join(dep_xml(g, a, v, 'pom', 'import') for _, g, a, v in boms)

    # 1. collect and settle versions (highest wins), until stable
    pins, scope_of = dict(forced), {}
    for it in range(30):
        managed = bom_xml + ''.join(dep_xml(g, a, v, t) for (g, a), v in sorted(pins.items()) for t in ('jar', 'aar'))
        deps = ''.join(dep_xml(g, a, v, scope='test' if k == 'test' else None) for k, g, a, v in tops)
        pom = os.path.join(WORK, 'resolve-pom.xml')
        open(pom, 'w').write(pom_xml(AGG_GROUP, 'resolve', managed, deps))
        nodes = run_tree(pom)
        if isinstance(nodes, dict):   # exact-range clash: pin the highest and retry
            print('pinning', ', '.join(f'{g}:{a}:{v}' for (g, a), v in nodes.items()))
            pins.update(nodes)
            continue
        best, scope_of = {}, {}
        for g, a, t, v, sc in nodes:
            ga = (g, a)
            if ga not in best or vkey(v) > vkey(best[ga]):
                best[ga] = v
            if sc != 'test':
                scope_of[ga] = 'main'
            else:
                scope_of.setdefault(ga, 'test')
        # AndroidX POMs carry Gradle's version constraints (align a family, e.g.
        # all of androidx.lifecycle) as <dependencyManagement>: apply them too
        raised = True
        while raised:
            raised = False
            for (g, a), v in list(best.items()):
                for g2, a2, v2 in constraints(g, a, v):
                    if (g2, a2) in best and vkey(v2) > vkey(best[(g2, a2)]):
                        best[(g2, a2)] = v2
                        raised = True
        best.update(forced)
        if best == pins:
            break
        pins = best
    else:
        sys.exit('versions did not settle')
    flat = {ga: v for ga, v in pins.items() if ga in scope_of and ga[0] not in SKIP_GROUPS}

    # 2. download every artifact of the flat set, each by its POM's packaging
    kinds = {ga: ('aar' if packaging(*ga, v) == 'aar' else 'jar') for ga, v in flat.items()}
    deps = ''.join(dep_xml(g, a, v, kinds[(g, a)], exclude_all=True) for (g, a), v in sorted(flat.items()))
    pom = os.path.join(WORK, 'download-pom.xml')
    open(pom, 'w').write(pom_xml(AGG_GROUP, 'download', '', deps))
    subprocess.run(MVN + ['-f', pom, DEP_PLUGIN + ':resolve'], check=True)

    # 3. AAR -> classes.jar in the local repo; res/R.txt/manifest for aapt
    aar_dir = os.path.join(WORK, 'aar')
    shutil.rmtree(aar_dir, ignore_errors=True)
    libs = []   # (package, unpack dir) for AARs with resources
    classpath = {}
    extra_jars = []   # ((g, a), v, classifier)
    for (g, a), v in sorted(flat.items()):
        base = os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}')
        if kinds[(g, a)] == 'jar':
            classpath[(g, a)] = v
            continue
        with zipfile.ZipFile(base + '.aar') as z:
            names = z.namelist()
            if 'classes.jar' not in names:
                continue  # Kotlin-multiplatform root: an empty stub, its classes are in <name>-android
            data = z.read('classes.jar')
            if not os.path.exists(base + '.jar') or open(base + '.jar', 'rb').read() != data:
                open(base + '.jar', 'wb').write(data)
            classpath[(g, a)] = v
            for n in names:   # jars bundled inside the AAR (emoji2 has libs/repackaged.jar)
                if n.startswith('libs/') and n.endswith('.jar'):
                    cls = 'libs-' + re.sub(r'[^\w.-]', '_', n[5:-4])
                    open(f'{base}-{cls}.jar', 'wb').write(z.read(n))
                    extra_jars.append(((g, a), v, cls))
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in names)
            rtxt = z.read('R.txt').decode() if 'R.txt' in names else ''
            if has_res or rtxt.strip():
                d = os.path.join(aar_dir, f'{g}_{a}')
                for n in names:
                    if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml'):
                        z.extract(n, d)
                        if n.startswith('res/values') and n.endswith('.xml'):
                            aapt1_compat(os.path.join(d, n))
                pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
                libs.append((pkg, d))

    # 4. aggregator POMs, installed straight into the local repository
    for name in ('main', 'test'):
        sel = [(ga, v) for ga, v in sorted(classpath.items()) if scope_of[ga] == name]
        deps = ''.join(dep_xml(g, a, v, exclude_all=True) for (g, a), v in sel)
        deps += ''.join(dep_xml(g, a, v, exclude_all=True, extra=f'<classifier>{c}</classifier>')
                        for (g, a), v, c in extra_jars if scope_of[(g, a)] == name)
        d = os.path.join(REPO, *AGG_GROUP.split('.'), name, '1')
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, f'{name}-1.pom'), 'w').write(pom_xml(AGG_GROUP, name, '', deps))
        print(f'{AGG_GROUP}:{name}:1 -> {len(sel)} artifacts')
    with open(os.path.join(WORK, 'libraries.txt'), 'w') as f:
        for pkg, d in libs:
            f.write(f'{pkg} {d}\n')
    print(f'{len(libs)} AARs with resources listed in target/android/libraries.txt')


if __name__ == '__main__':
    main()
