#!/usr/bin/env python3
"""Dev-time helper (not part of the build): computes the flattened, Gradle-like
(highest version wins) closure of Android library roots from their POMs, and prints
<dependency> entries (each with exclusions *) for android-deps/pom.xml.

Why: Google's POMs are not usable by Maven's own resolver as they come: KMP '-android'
artifacts are referenced with the default type jar (no such file), hard ranges [x] conflict.

Usage: tools/resolve_android_deps.py main|test [pom.xml to rewrite]   (reads ROOTS below)
  e.g. tools/resolve_android_deps.py main android-deps/pom.xml; tools/resolve_android_deps.py test android-test-deps/pom.xml
POMs missing from ~/.m2 are fetched in one batch through Maven (type pom, no transitivity).
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'

MAIN_ROOTS = [
    'androidx.compose.ui:ui:1.7.6', 'androidx.compose.foundation:foundation:1.7.6',
    'androidx.compose.material3:material3:1.3.1', 'androidx.compose.material:material:1.7.6',
    'androidx.compose.ui:ui-tooling-preview:1.7.6',
    'androidx.lifecycle:lifecycle-viewmodel-compose:2.8.7', 'androidx.lifecycle:lifecycle-runtime-compose:2.8.7',
    'androidx.lifecycle:lifecycle-livedata-ktx:2.8.7', 'androidx.lifecycle:lifecycle-service:2.8.7',
    'androidx.activity:activity-compose:1.9.3', 'androidx.navigation:navigation-compose:2.8.5',
    'androidx.appcompat:appcompat:1.7.0', 'androidx.fragment:fragment-ktx:1.8.5',
    'androidx.core:core-ktx:1.13.1', 'com.google.dagger:hilt-android:2.50',
    'androidx.hilt:hilt-navigation-compose:1.2.0',
    'androidx.room:room-runtime:2.6.1', 'androidx.room:room-ktx:2.6.1',
    'androidx.work:work-runtime-ktx:2.9.1', 'androidx.security:security-crypto:1.1.0-alpha06',
    'androidx.localbroadcastmanager:localbroadcastmanager:1.1.0',
    'androidx.constraintlayout:constraintlayout:2.1.4', 'androidx.recyclerview:recyclerview:1.3.2',
    
    
    'com.google.android.gms:play-services-base:18.5.0', 'com.google.android.gms:play-services-location:21.3.0',
    'com.google.android.gms:play-services-auth-api-phone:18.0.2',

    'com.google.android.play:app-update:2.1.0', 'com.google.android.play:review:2.0.2',
    'com.airbnb.android:lottie-compose:6.6.0', 'com.google.mlkit:text-recognition:16.0.1',
    'org.altbeacon:android-beacon-library:2.19',
    'org.tensorflow:tensorflow-lite:2.16.1', 'org.tensorflow:tensorflow-lite-support:0.4.4',
    'com.appsflyer:af-android-sdk:6.10.3', 'com.android.installreferrer:installreferrer:2.2', 'androidx.databinding:viewbinding:8.5.2',
]
TEST_ROOTS = ['androidx.test:monitor:1.8.0', 'androidx.test.espresso:espresso-idling-resource:3.7.0', 'androidx.compose.ui:ui-test-junit4:1.7.6']
# left to the app's own pom (kotlin stdlib is pinned to the compiler's version)
SKIP_GROUPS = ('org.jetbrains.kotlin',
               'com.google.android.material')   # views library no code uses; its res needs aapt2

def vkey(v):
    parts = re.split(r'[.\-]', v)
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in parts]

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs: return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in gavs)
    d = tempfile.mkdtemp()
    open(os.path.join(d, 'pom.xml'), 'w').write(
        f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
        f'<artifactId>fetch</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve', '-Dmdep.failOnMissing=false'],
                       capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout[-3000:])

def parse(g, a, v):
    if not os.path.exists(pom_path(g, a, v)): fetch([(g, a, v)])
    t = ET.parse(pom_path(g, a, v)).getroot()
    props = {'project.version': v, 'pom.version': v, 'project.groupId': g}
    pe = t.find(NS + 'properties')
    if pe is not None:
        for p in pe: props[p.tag.replace(NS, '')] = (p.text or '').strip()
    def sub(s):
        return re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    packaging = sub(t.findtext(NS + 'packaging') or 'jar')
    deps = []
    de = t.find(NS + 'dependencies')
    for d in (de if de is not None else []):
        dg, da = sub(d.findtext(NS + 'groupId')), sub(d.findtext(NS + 'artifactId'))
        dv = sub(d.findtext(NS + 'version') or '')
        scope = d.findtext(NS + 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or (d.findtext(NS + 'optional') or '') == 'true':
            continue
        m = re.fullmatch(r'\[([^,\]]+)\]', dv)
        if m: dv = m.group(1)
        if dv.startswith('[') or dv.startswith('(') or '${' in dv or not dv:
            sys.stderr.write(f'WARN {g}:{a}:{v} -> {dg}:{da}:{dv!r} (range/unknown, skipped)\n'); continue
        deps.append((dg, da, dv))
    return packaging, deps

BOM = 'androidx.compose:compose-bom:2024.12.01'
def bom_versions():
    g, a, v = BOM.split(':')
    if not os.path.exists(pom_path(g, a, v)): fetch([(g, a, v)])
    t = ET.parse(pom_path(g, a, v)).getroot()
    out = {}
    for d in t.iter(NS + 'dependency'):
        k = (d.findtext(NS + 'groupId'), d.findtext(NS + 'artifactId')); out[k] = d.findtext(NS + 'version')
        out[(k[0], k[1] + '-android')] = out[k]
    return out

MISSING = set()
def try_parse(g, a, v):
    if not os.path.exists(pom_path(g, a, v)):
        fetch([(g, a, v)])
    if not os.path.exists(pom_path(g, a, v)):
        MISSING.add((g, a, v)); return None
    return parse(g, a, v)

def closure(roots):
    bom = bom_versions()
    sel = {}
    for r in roots:
        g, a, v = r.split(':'); sel[(g, a)] = v
    while True:
        before = dict(sel)
        seen, todo = set(), [(r.split(':')[0], r.split(':')[1]) for r in roots]
        while todo:
            g, a = todo.pop()
            if (g, a) in seen: continue
            seen.add((g, a))
            r = try_parse(g, a, sel[(g, a)])
            if r is None: continue
            for dg, da, dv in r[1]:
                if dg in SKIP_GROUPS: continue
                if (dg, da) in bom: dv = bom[(dg, da)] if vkey(bom[(dg, da)]) > vkey(dv) else dv
                cur = sel.get((dg, da))
                if cur is None or vkey(dv) > vkey(cur): sel[(dg, da)] = dv
                todo.append((dg, da))
        if sel == before:
            bad = [(g, a, sel[(g, a)]) for g, a in seen if (g, a, sel[(g, a)]) in MISSING]
            if bad: sys.stderr.write(f'ERROR POMs not served: {bad}\n')
            return {k: sel[k] for k in seen}

def kind(g, a, v):
    packaging, deps = parse(g, a, v)
    names = {(dg, da) for dg, da, _ in deps}
    if any((g, a + s) in names for s in ('-android', '-jvm', '-desktop')):
        return 'root'          # KMP root: metadata only, its POM points at the real variant
    if packaging == 'pom': return 'root'
    return 'aar' if packaging == 'aar' else 'jar'

def main():
    which = sys.argv[1] if len(sys.argv) > 1 else 'main'
    main_c = closure(MAIN_ROOTS)
    allc = closure(MAIN_ROOTS + TEST_ROOTS)
    for k, v in main_c.items():
        if allc[k] != v: sys.stderr.write(f'WARN test roots raise {k} {v} -> {allc[k]}\n')
    chosen = allc if which == 'test' else main_c
    keys = sorted(k for k in chosen if which == 'main' or k not in main_c)
    lines = []
    for g, a in keys:
        v = allc[(g, a)]
        t = kind(g, a, v)
        if t == 'root': continue
        typ = '<type>aar</type>' if t == 'aar' else ''
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n')
    out = ''.join(lines)
    if len(sys.argv) > 2:   # rewrite the <dependencies> block of the given pom in place
        pom = open(sys.argv[2]).read()
        s = pom.index('<dependencies>') + len('<dependencies>\n'); e = pom.index('  </dependencies>')
        open(sys.argv[2], 'w').write(pom[:s] + out + pom[e:])
    else:
        sys.stdout.write(out)

main()
