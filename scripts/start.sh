#!/usr/bin/env bash
# The start: builds the project, starts the stand-in server, creates the real Application under Robolectric
# and launches the launcher activity; then reads commands from standard input (see README, "The start").
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/install-build-deps.sh >/dev/null
mvn -B -q -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
# java.io is open to the app, as a phone's runtime is (OkDownload's file thread reaches into it at a download's pause)
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Xmx3g \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" start.StartConsole
