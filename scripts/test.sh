#!/usr/bin/env bash
# The README's one command: installs what the build needs (Debian's aapt and framework-res),
# then builds and runs the Robolectric tests.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/install-build-deps.sh
mvn -B verify   # not -q: keeps Surefire's "Tests run: ..." summary in the log
