#!/usr/bin/env bash
# Starts the app: MainActivity under Robolectric (its host here), writing PNGs of its screens to target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
ls target/screens
