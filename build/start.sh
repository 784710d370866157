#!/bin/bash
# Start command: runs the app under Robolectric from the manifest's launcher activity with the
# backend stand-in (stubs/backend) up on 127.0.0.1:18080, prints each screen that shows (activity,
# visible texts) and writes a PNG of each to target/screens/.
#   bash build/start.sh                                   backend up, no user logged in
#   bash build/start.sh --login 5551234567:Secret123      backend up, that user logged in first
#   bash build/start.sh --backend-down                    backend down (the connection-error screen)
set -e
cd "$(dirname "$0")/.."
[ -d target/aar ] || python3 build/prepare.py
backend=up
login=
while [ $# -gt 0 ]; do
  case "$1" in
    --backend-down) backend=down ;;
    --login) login="$2"; shift ;;
  esac
  shift
done
rm -rf target/screens
mvn -B -ntp -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dbackend=$backend \
  -Dlogin="$login" -DtrimStackTrace=false
