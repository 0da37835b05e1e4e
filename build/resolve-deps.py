#!/usr/bin/env python3
"""Prints the flat, pinned list of Android libraries for pom.xml: the whole dependency closure of the
roots in build/roots.txt, one version per library (the newest asked for, or the root's pin), each
typed jar or aar by its own POM and taken without its transitive dependencies.
Usage: build/resolve-deps.py build/roots.txt
"""
import sys, os, re, urllib.request, xml.etree.ElementTree as ET
BASE="https://repo.maven.apache.org/maven2/"
CACHE=os.path.join(os.environ.get("TMPDIR","/tmp"),"resolve-deps-cache"); os.makedirs(CACHE,exist_ok=True)
def fetch(path):
    f=os.path.join(CACHE,path.replace('/','_'))
    if os.path.exists(f): return open(f,'rb').read() or None
    try: d=urllib.request.urlopen(BASE+path,timeout=30).read()
    except Exception: d=b''
    open(f,'wb').write(d); return d or None
NS='{http://maven.apache.org/POM/4.0.0}'
def child_text(e,n):
    x=e.find(NS+n)
    if x is None: x=e.find(n)
    return x.text.strip() if x is not None and x.text else None
def pom(g,a,v):
    d=fetch(f"{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom")
    if not d: return None
    return ET.fromstring(d)
def props(root,g,v):
    p={'project.version':v,'project.groupId':g,'pom.version':v}
    pr=root.find(NS+'properties')
    if pr is not None:
        for c in pr: p[c.tag.replace(NS,'')]=(c.text or '').strip()
    par=root.find(NS+'parent')
    if par is not None: p['project.parent.version']=child_text(par,'version')
    return p
def sub(s,p):
    if s is None: return s
    for _ in range(3): s=re.sub(r'\$\{([^}]+)\}',lambda m:p.get(m.group(1),m.group(0)),s)
    return s
def deps(g,a,v):
    root=pom(g,a,v)
    if root is None: return None,[]
    pk=child_text(root,'packaging') or 'jar'
    p=props(root,g,v)
    # versions left out of a dependency come from the dependencyManagement of this POM and its parent
    dm={}
    def collect_dm(r,pp):
        x=r.find(NS+'dependencyManagement')
        if x is not None:
            for d in x.iter(NS+'dependency'):
                dm[(sub(child_text(d,'groupId'),pp),sub(child_text(d,'artifactId'),pp))]=sub(child_text(d,'version'),pp)
    collect_dm(root,p)
    par=root.find(NS+'parent')
    if par is not None:
        pr=pom(child_text(par,'groupId'),child_text(par,'artifactId'),child_text(par,'version'))
        if pr is not None:
            pp=props(pr,child_text(par,'groupId'),child_text(par,'version')); pp.update(p); p=pp; collect_dm(pr,p)
    out=[]
    ds=root.find(NS+'dependencies')
    if ds is not None:
        for d in ds.findall(NS+'dependency'):
            sc=child_text(d,'scope') or 'compile'
            if sc not in ('compile','runtime'): continue
            if (child_text(d,'optional') or 'false')=='true': continue
            dg,da=sub(child_text(d,'groupId'),p),sub(child_text(d,'artifactId'),p)
            dv=sub(child_text(d,'version'),p) or dm.get((dg,da))
            out.append((dg,da,dv))
    return pk,out
def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r'[.\-]',v)]
def norm(v):
    if v and v.startswith('['): v=v.strip('[]()').split(',')[0]
    return v
def cmp_newer(a,b):
    try: return vkey(a)>vkey(b)
    except TypeError: return a>b
roots=[l.split() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
pins={}
for r in roots:
    g,a,v=r[0].split(':'); pins[(g,a)]=v
chosen={}; types={}; parents={}
queue=[tuple(r[0].split(':')) for r in roots]
while queue:
    g,a,v=queue.pop(0); v=norm(v)
    if v is None: print("NOVERSION",g,a,file=sys.stderr); continue
    key=(g,a)
    if key in pins: v=pins[key]
    if key in chosen and not cmp_newer(v,chosen[key]): continue
    chosen[key]=v
    pk,ds=deps(g,a,v)
    if pk is None: print("MISSING",g,a,v,parents.get(key),file=sys.stderr); continue
    types[key]=pk
    for dg,da,dv in ds:
        parents.setdefault((dg,da),f"{g}:{a}")
        queue.append((dg,da,dv))
X = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
for (g,a),v in sorted(chosen.items()):
    packaging = types.get((g,a),'?')
    if packaging == 'pom': continue
    ty = '<type>aar</type>' if packaging == 'aar' else ''
    print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{ty}{X}</dependency>")
