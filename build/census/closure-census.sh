#!/bin/bash
# Closure census: compiles the build plus every held-out file that the app's start chain reaches
# (the application, ActivityComponentInjector, SwitchingViewModelProvider, the DI components,
# BaseActivity, and all that they name; library copies, listed in library-copies.txt, left out),
# then puts build/held-out.txt back. Shows what still keeps the tangle out (README, "Files held out").
#   bash build/census/closure-census.sh   -> target/ccensus.log, target/ccensus-count.txt (Kotlin
#   errors per file; javac runs only once all Kotlin compiles)
# Don't commit build/held-out.txt while it runs: it holds a shortened list meanwhile.
cd "$(dirname "$0")/../.." || exit 1
[ -d target/aar ] || python3 build/prepare.py
mkdir -p target && cp build/held-out.txt target/held-out.bak
FUNS=1 python3 build/census/closure.py . unnamed/ActivityComponentInjector.java unnamed/SwitchingViewModelProvider.java \
  unnamed/HiltBaseApplication.java unnamed/BaseActivity.kt unnamed/FragmentComponentImpl.java unnamed/AppComponentImpl.java \
  com/evsaro/estramulasim/HiltApplication.kt | awk '{print $1}' > target/closure.txt
grep -vxF -f target/closure.txt target/held-out.bak > build/held-out.txt
MAVEN_OPTS=${MAVEN_OPTS:--Xmx4g} mvn -B -o -q compile > target/ccensus.log 2>&1
cp target/held-out.bak build/held-out.txt
grep "^\[ERROR\].*app-src/.*:\[" target/ccensus.log | sed 's|.*app-src/\([^:]*\):.*|\1|' | sort | uniq -c | sort -rn > target/ccensus-count.txt
echo "closure $(wc -l < target/closure.txt) files; errors: $(grep -c '^\[ERROR\].*app-src/.*:\[' target/ccensus.log) in $(wc -l < target/ccensus-count.txt) files"
