#!/usr/bin/env python3
"""Flatten Android (AAR) dependency closures for Maven.

Why: Gradle-written POMs of AndroidX/Material often name AAR dependencies without
<type>aar</type> (Maven then looks for a .jar that does not exist) and pin siblings with
ranges like [1.8.0] (Maven reports a version conflict).  So pom.xml lists the whole closure
flat, each entry with a wildcard exclusion, like a lock file.  This script computes that
closure like Gradle (highest version wins, POM dependencyManagement = constraints) and
rewrites the block between the markers in pom.xml.

usage: build/resolve-android-deps.py build/android-deps.txt pom.xml
android-deps.txt: one 'group:artifact:version[:test|:force]' a line, '#' comments;
  ':force' pins that version even where a library asks for a newer one (e.g. androidx.core,
  whose 1.7.0+ resources need android:lStar, which aapt 10's API 29 framework lacks);
  ':skip' leaves that group:artifact out of the closure (e.g. a guava that would shadow Robolectric's).
Only the Maven client is used (mvn dependency:get of .pom files).
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'
SKIP_GROUPS = ()  # nothing skipped

def vkey(v):
    parts = re.split(r'[.-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            # alpha < beta < rc < (release)
            rank = {'alpha': -3, 'beta': -2, 'rc': -1}.get(re.sub(r'\d+', '', p.lower()), -4)
            n = re.sub(r'\D', '', p)
            out.append((1, rank, int(n) if n else 0))
    return out + [(1.5, 0, 0)]

def pom_file(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def ensure(g, a, v):
    f = pom_file(g, a, v)
    if not os.path.exists(f):
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    if not os.path.exists(f):
        sys.exit(f'cannot fetch POM {g}:{a}:{v}')
    return f

def txt(el, name):
    x = el.find(NS + name)
    return x.text.strip() if x is not None and x.text else None

_cache = {}
def pom(g, a, v):
    """-> (packaging, props, deps[(g,a,v,scope,optional)], managed{(g,a):v})"""
    k = (g, a, v)
    if k in _cache: return _cache[k]
    root = ET.parse(ensure(g, a, v)).getroot()
    props = {}
    parent = root.find(NS + 'parent')
    if parent is not None:
        pg, pa, pv = txt(parent, 'groupId'), txt(parent, 'artifactId'), txt(parent, 'version')
        props.update(pom(pg, pa, pv)[1])
    pr = root.find(NS + 'properties')
    if pr is not None:
        for p in pr: props[p.tag.replace(NS, '')] = (p.text or '').strip()
    props['project.version'] = props['version'] = v
    props['project.groupId'] = g
    def sub(s):
        for _ in range(5):
            if not s or '${' not in s: break
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    def rng(s):
        s = sub(s)
        m = re.match(r'^[\[(]([^,\])]*)', s or '')
        return m.group(1).strip() if m else s
    def deps_of(el):
        out = []
        if el is None: return out
        for d in el.findall(NS + 'dependency'):
            out.append((sub(txt(d, 'groupId')), sub(txt(d, 'artifactId')), rng(txt(d, 'version')),
                        txt(d, 'scope') or 'compile', (txt(d, 'optional') or 'false') == 'true', txt(d, 'type') or 'jar'))
        return out
    deps = deps_of(root.find(NS + 'dependencies'))
    managed = {}
    dm = root.find(NS + 'dependencyManagement')
    if dm is not None:
        for (dg, da, dv, sc, _, ty) in deps_of(dm.find(NS + 'dependencies')):
            if sc == 'import' or ty == 'pom' or not dv: continue
            managed[(dg, da)] = dv
    res = (txt(root, 'packaging') or 'jar', props, deps, managed)
    _cache[k] = res
    return res

FORCED = {}
SKIPPED = set()

def closure(roots):
    sel = {(g, a): v for g, a, v in roots}
    sel.update(FORCED)
    for _ in range(30):
        want = dict(sel)
        seen, stack = set(), [(g, a) for g, a, _ in roots]
        constraints = {}
        while stack:
            ga = stack.pop()
            if ga in seen: continue
            seen.add(ga)
            pk, _, deps, managed = pom(ga[0], ga[1], sel[ga])
            for k, mv in managed.items(): constraints.setdefault(k, []).append(mv)
            for dg, da, dv, sc, opt, ty in deps:
                if sc not in ('compile', 'runtime') or opt or not dv: continue
                k = (dg, da)
                if k in SKIPPED: continue
                if k in FORCED: dv = FORCED[k]
                if k not in want or vkey(dv) > vkey(want[k]): want[k] = dv
                if k not in sel: sel[k] = want[k]
                stack.append(k)
        for k, vs in constraints.items():
            if k in want and k not in FORCED:
                for mv in vs:
                    if vkey(mv) > vkey(want[k]): want[k] = mv
        want = {k: v for k, v in want.items() if k in seen}
        if want == sel: return sel
        sel = want
    sys.exit('no fixpoint')

def kind(g, a, v):
    pk = pom(g, a, v)[0]
    base = f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}"
    if pk == 'aar': return 'aar'
    if pk == 'pom': return 'pom'
    return 'jar'

def main():
    spec, pomxml = sys.argv[1], sys.argv[2]
    main_roots, test_roots = [], []
    for line in open(spec):
        line = line.split('#')[0].strip()
        if not line: continue
        p = line.split(':')
        if len(p) > 3 and p[3] == 'skip': SKIPPED.add((p[0], p[1])); continue
        if len(p) > 3 and p[3] == 'force': FORCED[(p[0], p[1])] = p[2]
        (test_roots if len(p) > 3 and p[3] == 'test' else main_roots).append(tuple(p[:3]))
    t = closure(main_roots + test_roots)
    # main = what the main roots reach, at the versions chosen for the whole (main + test) graph
    m, stack = set(), [(g, a) for g, a, _ in main_roots]
    while stack:
        k = stack.pop()
        if k in m: continue
        m.add(k)
        for dg, da, dv, sc, opt, ty in pom(k[0], k[1], t[k])[2]:
            if sc in ('compile', 'runtime') and not opt and dv and (dg, da) in t and (dg, da) not in SKIPPED: stack.append((dg, da))
    lines = []
    def emit(k, v, scope):
        ty = kind(k[0], k[1], v)
        if ty == 'pom': return
        lines.append(f'    <dependency><groupId>{k[0]}</groupId><artifactId>{k[1]}</artifactId><version>{v}</version>'
                     + (f'<type>{ty}</type>' if ty != 'jar' else '')
                     + (f'<scope>{scope}</scope>' if scope != 'compile' else '')
                     + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    for k in sorted(m):
        emit(k, t[k], 'compile')   # test closure may raise a main version; use one version everywhere
    for k in sorted(t):
        if k not in m: emit(k, t[k], 'test')
    block = '\n'.join(lines)
    src = open(pomxml).read()
    begin, end = '<!-- BEGIN android-deps (generated by build/resolve-android-deps.py; do not edit) -->', '<!-- END android-deps -->'
    i, j = src.index(begin), src.index(end)
    src = src[:i + len(begin)] + '\n' + block + '\n    ' + src[j:]
    open(pomxml, 'w').write(src)
    print(f'{len(m)} main + {len(t) - len(m)} test-only artifacts written to {pomxml}')
    for k in sorted(t):
        print(f"  {kind(k[0], k[1], t[k]):3} {k[0]}:{k[1]}:{t[k]}{'' if k in m else '  (test)'}")

main()
