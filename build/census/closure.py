#!/usr/bin/env python3
# closure.py WORKTREE ROOTFILE... : the held-out files that the roots reach through the names they use
# (class names; with FUNS=1 also top-level functions and properties), library copies left out.
import os,re,sys
wt=sys.argv[1]; src=os.path.join(wt,'src/main/java')
held=set(l.strip() for l in open(os.path.join(wt,'build/held-out.txt')) if l.strip() and not l.startswith('#'))
lib=set(l.strip() for l in open('build/census/library-copies.txt'))
# files that the name match reaches but the compiler doesn't (a top-level function that shares its name
# with a member that the caller really calls); checked by hand, see unreached.txt
lib|=set(l.split('#')[0].strip() for l in open('build/census/unreached.txt') if l.split('#')[0].strip())
FUNS=os.environ.get("FUNS")
decl={}  # name -> files
toks={}
kre=re.compile(r'^(?:(?:public|private|internal|open|abstract|sealed|data|enum|inline|value|annotation|fun|final)\s+)*(?:class|interface|object|typealias|fun\s+interface)\s+([A-Za-z_]\w*)',re.M)
kfun=re.compile(r'^(?:(?:public|private|internal|inline|suspend|operator|infix)\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?`?([A-Za-z_]\w*)`?\s*[(:=<]',re.M)
for root,_,fs in os.walk(src):
  for f in fs:
    p=os.path.relpath(os.path.join(root,f),src)
    if p not in held: continue
    t=open(os.path.join(root,f),errors='replace').read()
    names=set()
    if f.endswith('.java'): names.add(f[:-5])
    else:
      names|=set(kre.findall(t))
      if FUNS: names|=set(kfun.findall(t))
    for n in names:
      if len(n)>2: decl.setdefault(n,set()).add(p)
    toks[p]=set(re.findall(r'[A-Za-z_]\w*',t))
FUNS=os.environ.get("FUNS")
roots=[r for r in sys.argv[2:]]
seen=set(roots); stack=list(roots); why={}
while stack:
  p=stack.pop()
  for n in toks.get(p,()):
    for q in decl.get(n,()):
      if q in seen or q in lib: continue
      seen.add(q); why[q]=(p,n); stack.append(q)
for q in sorted(seen): print(q, *why.get(q,('ROOT','')))
