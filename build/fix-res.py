#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res/ folder into what Debian's aapt (API 29 framework) can link.

AARs are built by aapt2, which knows forms that aapt does not: <id name=..>, <macro>, format on a
redeclared android: attribute, an @id/ not declared before its use, a
fraction as a dimen, and folders for API levels past 29 whose attributes the framework
here lacks. Each is turned into its older equivalent or left out; a styleable's slot for such an
attribute stays, as a local attribute whose R field has the same name. Usage: fix-res.py RES_DIR
"""
import os, re, shutil, sys

res = sys.argv[1]
NEW_ATTRS = ("lStar",)

for name in os.listdir(res):
    m = re.search(r"-v(\d+)$", name)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(os.path.join(res, name))

files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
texts = {f: open(f, encoding="utf-8").read() for f in files}

macros = {}
for t in texts.values():
    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', t, re.S):
        macros[m.group(1)] = m.group(2).strip()
for _ in range(5):
    for k, v in macros.items():
        macros[k] = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), v)

for f, t in texts.items():
    u = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", t, flags=re.S)
    u = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], u)
    u = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', u)
    u = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', u)
    u = u.replace('"@id/', '"@+id/')
    u = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', u)
    for a in NEW_ATTRS:
        # A styleable keeps its slot for the attribute under a local name that gives the same R
        # field (ColorStateListItem_android_lStar), which the library's classes read; no XML sets it.
        u = re.sub(r'<attr name="android:%s"\s*/>' % a, '<attr name="android_%s" format="float"/>' % a, u)
        u = re.sub(r'\s*android:%s="[^"]*"' % a, "", u)
    if u != t:
        open(f, "w", encoding="utf-8").write(u)
