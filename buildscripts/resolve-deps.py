#!/usr/bin/env python3
"""Resolves buildscripts/deps.txt into the flat dependency list of pom.xml.

Maven reads no Gradle module metadata, so Android libraries published by Gradle come to it with
the wrong types (jar for an AAR) and clashing exact-version ranges. This script walks the Gradle
module metadata (or the POM where there is none) of the roots in deps.txt, keeps the highest
version of each module, and writes every module, with its real type and no transitive
dependencies of its own, between the resolved:begin and resolved:end marks of pom.xml.
Run it after changing deps.txt: python3 buildscripts/resolve-deps.py
"""
import json, os, re, sys, urllib.request, xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
POM = os.path.join(HERE, '..', 'pom.xml')
REPO = 'https://repo.maven.apache.org/maven2'
LOCAL = os.path.expanduser('~/.m2/repository')
SKIP = re.compile(r'^(org\.jetbrains\.kotlin:kotlin-(stdlib-common|test.*|stdlib-jdk[78])|.*:.*-(jvmstubs|linuxx64stubs))$')

def fetch(path):
    local = os.path.join(LOCAL, path)
    if os.path.exists(local):
        return open(local, 'rb').read()
    try:
        data = urllib.request.urlopen(f'{REPO}/{path}', timeout=60).read()
    except Exception:
        return None
    os.makedirs(os.path.dirname(local), exist_ok=True)
    open(local, 'wb').write(data)
    return data

def vkey(v):
    parts = re.split(r'[.\-]', v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ''))
        else:
            rank = 0 if re.match(r'(alpha|beta|rc|m|dev)', p.lower()) else 1
            key.append((rank, 0, p))
    return key + [(1, 0, '')]

def clean(v):
    if not v:
        return None
    v = v.strip('[]() ')
    return v.split(',')[0].strip() or None

BOM = {}

def read_bom(g, a, v):
    raw = fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom") if v else None
    if raw is None:
        return
    root = ET.fromstring(re.sub(rb'xmlns=["\'][^"\']+["\']', b'', raw, count=1))
    props = {p.tag: p.text or '' for p in root.findall('./properties/*')}
    props['project.version'] = v
    for dep in root.findall('./dependencyManagement/dependencies/dependency'):
        ver = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), dep.findtext('version') or '')
        BOM.setdefault(f"{dep.findtext('groupId')}:{dep.findtext('artifactId')}", ver)

def module_info(g, a, v):
    base = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"
    raw = fetch(base + '.module')
    if raw:
        d = json.loads(raw)
        cands = [x for x in d.get('variants', [])
                 if x.get('attributes', {}).get('org.gradle.category') == 'library'
                 and x.get('attributes', {}).get('org.gradle.usage') in ('java-runtime', 'java-api')]
        def score(x):
            at = x['attributes']
            s = 0
            if at.get('org.gradle.usage') == 'java-runtime': s += 4
            pt = at.get('org.jetbrains.kotlin.platform.type')
            if pt == 'androidJvm' or at.get('org.gradle.jvm.environment') == 'android': s += 8
            elif pt == 'jvm' or pt is None: s += 2
            if pt in ('native', 'js', 'wasm', 'common'): s -= 100
            if at.get('org.gradle.jvm.environment') == 'non-jvm': s -= 100
            return s
        cands.sort(key=score, reverse=True)
        if cands and score(cands[0]) > -50:
            var = cands[0]
            if 'available-at' in var:
                t = var['available-at']
                return ('redirect', (t['group'], t['module'], t['version']))
            deps = []
            for dep in var.get('dependencies', []):
                ver = dep.get('version', {})
                ver = clean(ver.get('strictly') or ver.get('requires') or ver.get('prefer'))
                if dep.get('attributes', {}).get('org.gradle.category') in ('platform', 'enforced-platform'):
                    read_bom(dep['group'], dep['module'], ver)
                    continue
                deps.append((dep['group'], dep['module'], ver))
            deps = [(g2, a2, v2 or BOM.get(f'{g2}:{a2}')) for g2, a2, v2 in deps]
            cons = []
            for dep in var.get('dependencyConstraints', []):
                ver = dep.get('version', {})
                cons.append((dep['group'], dep['module'], clean(ver.get('strictly') or ver.get('requires'))))
            files = var.get('files', [])
            typ = None
            if files:
                typ = 'aar' if files[0]['url'].endswith('.aar') else 'jar'
            return ('ok', (typ, deps, cons))
    raw = fetch(base + '.pom')
    if raw is None:
        return ('missing', None)
    text = re.sub(rb'xmlns=["\'][^"\']+["\']', b'', raw, count=1)
    root = ET.fromstring(text)
    props = {}
    for p in root.findall('./properties/*'):
        props[p.tag] = p.text or ''
    props['project.version'] = v
    def sub(s):
        return re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    packaging = (root.findtext('packaging') or 'jar').strip()
    deps = []
    for dep in root.findall('./dependencies/dependency'):
        scope = (dep.findtext('scope') or 'compile').strip()
        if scope not in ('compile', 'runtime') or (dep.findtext('optional') or '').strip() == 'true':
            continue
        deps.append((sub(dep.findtext('groupId')).strip(), sub(dep.findtext('artifactId')).strip(),
                     clean(sub(dep.findtext('version')))))
    typ = 'aar' if packaging == 'aar' else ('jar' if packaging in ('jar', 'bundle') else None)
    return ('ok', (typ, deps, []))

def resolve(roots):
    chosen = {}      # ga -> version
    info = {}        # ga -> (version, type, deps, constraints)
    redirect = {}
    constraints = {}
    work = list(roots)
    while work:
        while work:
            g, a, v = work.pop()
            ga = f'{g}:{a}'
            if SKIP.match(ga) or v is None:
                continue
            if ga in chosen and vkey(chosen[ga]) >= vkey(v):
                continue
            kind, data = module_info(g, a, v)
            if kind == 'missing':
                print(f'missing: {ga}:{v}', file=sys.stderr)
                continue
            chosen[ga] = v
            if kind == 'redirect':
                redirect[ga] = f'{data[0]}:{data[1]}'
                info.pop(ga, None)
                work.append(data)
                continue
            info[ga] = (v,) + data
            redirect.pop(ga, None)
            work.extend(data[1])
            for cg, ca, cv in data[2]:
                k = f'{cg}:{ca}'
                if cv and (k not in constraints or vkey(constraints[k]) < vkey(cv)):
                    constraints[k] = cv
        # constraints lift the modules that are in the graph anyway
        for k, cv in constraints.items():
            if k in chosen and vkey(chosen[k]) < vkey(cv):
                g, a = k.split(':')
                work.append((g, a, cv))
    return info, redirect

def reach(info, redirect, roots):
    seen = set()
    work = [f'{g}:{a}' for g, a, v in roots]
    while work:
        k = work.pop()
        k = redirect.get(k, k)
        if k in seen or k not in info:
            continue
        seen.add(k)
        for dg, da, dv in info[k][2]:
            work.append(f'{dg}:{da}')
    return seen

def main():
    main_roots, test_roots, pins = [], [], {}
    for line in open(os.path.join(HERE, 'deps.txt')):
        line = line.split('#')[0].strip()
        if not line:
            continue
        parts = line.split()
        g, a, v = parts[0].split(':')
        if len(parts) > 1 and parts[1] == 'pin':
            pins[f'{g}:{a}'] = v
            continue
        (test_roots if len(parts) > 1 and parts[1] == 'test' else main_roots).append((g, a, v))
    info, redirect = resolve(main_roots + test_roots)
    for k, v in pins.items():
        g, a = k.split(':')
        kind, data = module_info(g, a, v)
        if kind == 'ok':
            info[k] = (v,) + data
    main_set = reach(info, redirect, main_roots)
    out = []
    for k in sorted(info):
        v, typ, deps, cons = info[k]
        if typ is None:
            continue
        g, a = k.split(':')
        scope = '' if k in main_set else '<scope>test</scope>'
        t = '' if typ == 'jar' else '<type>aar</type>'
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{scope}'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    pom = open(POM).read()
    pom = re.sub(r'(<!-- resolved:begin -->\n).*?(\s*<!-- resolved:end -->)',
                 lambda m: m.group(1) + '\n'.join(out) + m.group(2), pom, flags=re.S)
    open(POM, 'w').write(pom)
    print(f'{len(out)} dependencies, {len(main_set)} for the main code')

main()
