#!/bin/bash
# Start command: runs the app under Robolectric from the manifest's launcher activity with the
# backend stand-in (stubs/backend) up on 127.0.0.1:18080, prints each screen that shows (activity,
# visible texts) and writes a PNG of each to target/screens/.
#   bash build/start.sh                 backend up
#   bash build/start.sh --backend-down  backend down (the app shows its connection-error screen)
set -e
cd "$(dirname "$0")/.."
[ -d target/aar ] || python3 build/prepare.py
backend=up
[ "$1" = "--backend-down" ] && backend=down
rm -rf target/screens
mvn -B -ntp -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dbackend=$backend \
  -DtrimStackTrace=false
cat target/surefire-reports/start.StartApp-output.txt 2>/dev/null | grep -E "^(SCREEN|  )" || true
