#!/usr/bin/env python3
"""The staged build, until every file compiles (goes with pending.txt once that list is empty).

  python3 tools/stage.py errors [PATH-PREFIX ...]   compile everything, pending files included; print the errors
  python3 tools/stage.py update                     recompute pending.txt: the files that do not compile yet

Options: --dir DIR  build folder (default target/stage), so that several runs can go side by side.
Kotlin is compiled by Maven's kotlin plugin, Java by javac, both against the project's class path."""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
PENDING = os.path.join(ROOT, 'pending.txt')
KT_ERR = re.compile(r'^\[ERROR\] file://(\S+?):(\d+):(\d+) (.*)$')
CRASH = re.compile(r'^\[ERROR\] File being compiled: (\S+)$')
JAVA_ERR = re.compile(r'^(/\S+?\.java):(\d+): error: (.*)$')


def sources():
    out = []
    for d, _, fs in os.walk(SRC):
        out += [os.path.relpath(os.path.join(d, f), SRC) for f in fs if f.endswith(('.java', '.kt'))]
    return sorted(out)


def classpath(build):
    cp = os.path.join(build, 'cp.txt')
    if not os.path.exists(cp) or os.path.getmtime(cp) < os.path.getmtime(os.path.join(ROOT, 'pom.xml')):
        subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                        '-Dmdep.outputFile=' + cp, '-Dbuild.dir=' + build], cwd=ROOT, check=True)
    return open(cp).read().strip()


def stage(build, files):
    d = os.path.join(build, 'src')
    shutil.rmtree(d, ignore_errors=True)
    for f in files:
        os.makedirs(os.path.dirname(os.path.join(d, f)), exist_ok=True)
        shutil.copy(os.path.join(SRC, f), os.path.join(d, f))
    return d


def rel(path, src):
    path = os.path.realpath(path)
    for base in (os.path.realpath(src), SRC):
        if path.startswith(base + '/'):
            return os.path.relpath(path, base)
    return os.path.relpath(path, ROOT)  # stubs/ and the like


def kotlin(build, src):
    """Errors of the Kotlin compile, as (file, line, message); the classes go to build/classes."""
    classes = os.path.join(build, 'classes')
    shutil.rmtree(classes, ignore_errors=True)
    r = subprocess.run(['mvn', '-B', 'kotlin:compile@compile', '-Dmain.sources=' + src, '-Dbuild.dir=' + build],
                       cwd=ROOT, capture_output=True, text=True)
    errs, last = [], None
    for line in r.stdout.splitlines():
        m = KT_ERR.match(line) or CRASH.match(line)
        if m:
            last = [rel(m.group(1), src), int(m.group(2)), m.group(4)] if m.re is KT_ERR else \
                [rel(m.group(1), src), 0, 'the Kotlin compiler crashed on this file']
            errs.append(last)
            last = last if m.re is KT_ERR else None
        elif last and line.startswith('[ERROR] ') and not line.startswith('[ERROR] Failed') \
                and not line.startswith('[ERROR] ->') and line.strip() != '[ERROR]':
            last[2] += ' ' + line[8:].strip()
        elif line.startswith('[ERROR]'):
            last = None
    if r.returncode and not errs:
        sys.exit(r.stdout[-3000:])
    return errs


def java(build, src, cp, extra=''):
    out = os.path.join(build, 'javac')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    files = [os.path.join(d, f) for top in (src, os.path.join(ROOT, 'stubs')) for d, _, fs in os.walk(top)
             for f in fs if f.endswith('.java')]
    argfile = os.path.join(build, 'javac-files.txt')
    open(argfile, 'w').write('\n'.join(files))
    kotlin_classes = os.path.join(build, 'classes') + extra
    r = subprocess.run(['javac', '-d', out, '-cp', cp + ':' + kotlin_classes, '-encoding', 'UTF-8',
                        '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW',
                        '-sourcepath', '', '@' + argfile], capture_output=True, text=True)
    errs = []
    lines = r.stderr.splitlines()
    for i, line in enumerate(lines):
        m = JAVA_ERR.match(line)
        if m:
            msg = m.group(3)
            if i + 3 < len(lines) and lines[i + 3].strip().startswith('symbol:'):
                msg += ' ' + lines[i + 3].strip()
            errs.append([rel(m.group(1), src), int(m.group(2)), msg])
    if r.returncode and not errs:
        sys.exit(r.stderr[-3000:])
    return errs


def main():
    args = sys.argv[1:]
    build = os.path.join(ROOT, 'target/stage')
    if '--dir' in args:
        i = args.index('--dir')
        build = os.path.abspath(args[i + 1])
        del args[i:i + 2]
    os.makedirs(build, exist_ok=True)
    cp = classpath(build)
    if not args or args[0] not in ('errors', 'update'):
        sys.exit(__doc__)
    if args[0] == 'errors':
        src = stage(build, sources())
        errs = kotlin(build, src) + java(build, src, cp, ':' + os.path.join(ROOT, 'target/classes'))
        prefixes = args[1:]
        shown = [e for e in errs if not prefixes or any(e[0].startswith(p) for p in prefixes)]
        for f, n, msg in sorted(shown):
            print(f'{f}:{n}: {msg}')
        print(f'{len(shown)} errors in {len({e[0] for e in shown})} files')
        return
    pending = set()
    while True:
        src = stage(build, [f for f in sources() if f not in pending])
        errs = kotlin(build, src)
        if not errs:
            errs = java(build, src, cp)
        bad = {e[0] for e in errs}
        stubs = sorted(f for f in bad if f.startswith('stubs/'))
        if stubs:
            sys.exit('stubs/ does not compile: ' + ', '.join(stubs) + '\n' +
                     '\n'.join(f'{f}:{n}: {m}' for f, n, m in errs if f.startswith('stubs/')))
        if not bad:
            break
        pending |= bad
        print(f'{len(pending)} pending', file=sys.stderr)
    open(PENDING, 'w').write(''.join(f + '\n' for f in sorted(pending)))
    print(f'{len(pending)} of {len(sources())} files pending')


main()
