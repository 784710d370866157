#!/usr/bin/env bash
# Builds the app and runs its Robolectric tests: unpacks the Android libraries, then Maven.
set -euo pipefail
cd "$(dirname "$0")/.."
python3 build/prepare.py
mvn -B -ntp test "$@"
