#!/usr/bin/env bash
# The start: builds the app and runs it in Robolectric from its launcher activity, driven by the
# commands it reads from standard input (see README). Robolectric's own messages go to
# target/start.log.
set -e
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt </dev/null >&2
exec java -cp "target/test-classes:target/classes:$(cat target/cp.txt)" com.draravio.gsm.app.AppHost 2>target/start.log
