// Run by gmavenplus-plugin (execute) at generate-sources; `project` and `log` are bound by the plugin.
//  1. Every resolved AAR (direct or transitive, any scope) is unpacked to target/aar/<groupId>/<artifactId>-<version>/
//     and its Maven artifact is re-pointed at the AAR's classes.jar, so kotlinc, javac and surefire put it on
//     their class paths (Maven itself never puts an AAR on a class path).
//     AAR res/ folders are first rewritten where they use aapt2-only syntax (see fixAarRes).
//  2. aapt (Debian's, v1) compiles src/main/res plus the res/ of every non-test AAR, linked against
//     framework-res.apk (+ a generated framework-extra.apk), into target/resources.ap_ (loaded by Robolectric in
//     binary resource mode), target/R.txt and target/generated-sources/aapt/<app package>/R.java.
//  3. R.java for every library package (and android.extraRPackages) is written from R.txt.
import org.apache.maven.artifact.handler.DefaultArtifactHandler

File buildDir = new File(project.build.directory)
File aarRoot = new File(buildDir, 'aar')
// pom <properties>, overridable with -Dname=value on the mvn command line
def props = new Properties(); props.putAll(project.properties); props.putAll(session.userProperties)

// ---- the build list: copy the files of src/main/java that build-list.txt names to target/build-src ----
// A line is a glob relative to src/main/java ("app/serialization/*.kt", "com/lormevio/qygf/bean/**");
// a line starting with ! takes matching files out again; # starts a comment.
File srcRoot = new File(project.basedir, 'src/main/java'), staged = new File(buildDir, 'build-src')
def listLines = new File(props['build.list']).readLines().collect { it.replaceAll(/#.*/, '').trim() }.findAll { it }
def fs = java.nio.file.FileSystems.default
def takeIn = listLines.findAll { !it.startsWith('!') }.collect { fs.getPathMatcher('glob:' + it) }
def leaveOut = listLines.findAll { it.startsWith('!') }.collect { fs.getPathMatcher('glob:' + it.substring(1).trim()) }
staged.deleteDir(); staged.mkdirs()
int stagedCount = 0
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcRoot.toPath().relativize(f.toPath())
    if (takeIn.any { it.matches(rel) } && !leaveOut.any { it.matches(rel) }) {
        File out = new File(staged, rel.toString()); out.parentFile.mkdirs()
        java.nio.file.Files.copy(f.toPath(), out.toPath(), java.nio.file.StandardCopyOption.COPY_ATTRIBUTES)
        stagedCount++
    }
}
log.info("android: ${stagedCount} files of src/main/java are in the build list")
// stubs/: the small replacements for outside code that no registry serves, compiled with the main code
project.addCompileSourceRoot(new File(project.basedir, 'stubs').path)
// start/: the start console (the host's part, run by scripts/start.sh), compiled with the tests
project.addTestCompileSourceRoot(new File(project.basedir, 'start').path)

// handler that tells Maven "this artifact goes on the class path"
def onClassPath = new DefaultArtifactHandler('aar')
onClassPath.extension = 'aar'
onClassPath.language = 'java'
onClassPath.addedToClasspath = true

def unzip = { File zip, File dest ->
    def destPath = dest.canonicalPath + File.separator
    new java.util.zip.ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            File out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(destPath)) throw new IllegalStateException("bad entry ${e.name} in ${zip}")
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> zf.getInputStream(e).withCloseable { os << it } }
        }
    }
}

// aapt v1 predates some aapt2-only syntax that AARs built with AGP 7+ use; rewrite the unpacked copy once
final String FIXUP_VERSION = 'fixup-4'
def fixAarRes = { File res ->
    if (!res.isDirectory()) return
    def xmlIn = { File d -> (d.listFiles() ?: []).findAll { it.name.endsWith('.xml') } }
    def dirs = (res.listFiles() ?: []).findAll { it.directory }
    Map<String, String> macros = [:]
    dirs.findAll { it.name.startsWith('values') }.each { d ->
        xmlIn(d).each { f ->
            String t = f.getText('UTF-8'), o = t
            // <macro name="x">value</macro> (aapt2 only): remember, drop, and inline @macro/x below
            t = t.replaceAll(/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/) { all, n, v -> macros[n] = v.trim(); '' }
            // <id name="x"/> shorthand (aapt2 only) -> <item type="id" name="x"/>
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            // android: attrs re-declared with a format in a declare-styleable: aapt v1 says "already been defined"
            t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
            t = t.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
            // <dimen>30%</dimen>: aapt2 stores a fraction, aapt v1 says "Fraction types not allowed"
            t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            if (t != o) f.write(t, 'UTF-8')
        }
    }
    // @id/x used before the @+id/x that defines it: aapt2 resolves it, aapt v1 does not
    dirs.findAll { !it.name.startsWith('values') }.each { d ->
        xmlIn(d).each { f -> String t = f.getText('UTF-8'); if (t.contains('"@id/')) f.write(t.replace('"@id/', '"@+id/'), 'UTF-8') }
    }
    if (macros) {
        def expand = { String s -> for (int i = 0; i < 10 && s.contains('@macro/'); i++) s = s.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }; s }
        dirs.each { d -> xmlIn(d).each { f -> String t = f.getText('UTF-8'); if (t.contains('@macro/')) f.write(expand(t), 'UTF-8') } }
    }
}

// an AAR may carry extra jars in libs/: fold them into classes.jar so one artifact file covers all
def mergeLibs = { File dir ->
    def jars = (new File(dir, 'libs').listFiles() ?: []).findAll { it.name.endsWith('.jar') }
    if (!jars) return
    File classes = new File(dir, 'classes.jar'), merged = new File(dir, 'classes-merged.jar')
    Set<String> seen = []
    new java.util.zip.ZipOutputStream(merged.newOutputStream()).withCloseable { out ->
        ([classes] + jars).findAll { it.exists() }.each { j ->
            new java.util.zip.ZipFile(j).withCloseable { zf ->
                zf.entries().each { e ->
                    if (e.directory || !seen.add(e.name)) return
                    out.putNextEntry(new java.util.zip.ZipEntry(e.name))
                    zf.getInputStream(e).withCloseable { out << it }
                    out.closeEntry()
                }
            }
        }
    }
    merged.renameTo(classes)
}

List<File> libResDirs = []
Map<String, List<File>> libRTxts = new LinkedHashMap<>()   // library package -> R.txt files of its AARs
int aarCount = 0
for (a in project.artifacts) {
    if (a.type != 'aar') continue
    aarCount++
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.text != FIXUP_VERSION || stamp.lastModified() < a.file.lastModified()) {
        dir.deleteDir(); dir.mkdirs()
        unzip(a.file, dir)
        fixAarRes(new File(dir, 'res'))
        mergeLibs(dir)
        stamp.text = FIXUP_VERSION
    }
    File classes = new File(dir, 'classes.jar')
    if (classes.exists()) {
        a.file = classes
        a.artifactHandler = onClassPath
    }
    if (a.scope == 'test') continue      // test-only AARs (androidx.test:monitor, ...) give classes, no resources
    File res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) libResDirs << res
    File manifest = new File(dir, 'AndroidManifest.xml'), rTxt = new File(dir, 'R.txt')
    if (manifest.exists() && rTxt.length() > 0) {
        String pkg = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(manifest).documentElement.getAttribute('package')
        if (pkg) libRTxts.computeIfAbsent(pkg) { [] } << rTxt
    }
}
log.info("android: ${aarCount} AARs on the class path, ${libResDirs.size()} with resources, ${libRTxts.size()} library R packages")

// ---- aapt ----
String aapt = props['aapt.executable'] ?: 'aapt'
String frameworkApk = props['android.framework.apk']
def run = { List cmd ->
    def proc = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    String out = proc.inputStream.text
    [proc.waitFor(), out]
}

// framework-res.apk is API 29. AndroidX core >= 1.6 declares <attr name="android:lStar"/> (API 31) in a
// declare-styleable in values/, which aapt must resolve. Build a small extra "android" package holding every
// public android attr that framework-res.apk lacks, with the ids of the runtime SDK (android-all), and pass it
// as a second -I: aapt merges both into package 0x01.
File stubDir = new File(buildDir, 'android-framework-extra')
File stubApk = new File(stubDir, 'framework-extra.apk')
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
if (androidAll && !stubApk.exists()) {
    def (rcDump, dump) = run([aapt, 'dump', 'resources', frameworkApk])
    Set<String> known = dump.readLines().collect { (it =~ /spec resource 0x\w+ android:attr\/(\w+)/) }.findAll { it.find() }.collect { it.group(1) } as Set
    def cl = new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], (ClassLoader) null)
    def extra = Class.forName('android.R$attr', false, cl).declaredFields
            .findAll { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.type == int && !known.contains(it.name) }
            .collectEntries { [(it.name): it.getInt(null)] }
            .findAll { n, id -> (id >>> 16) == 0x0101 }   // a few staged attrs live in other type ids: skip them
    cl.close()
    def formats = [lStar: 'float']
    new File(stubDir, 'res/values').mkdirs()
    new File(stubDir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    new File(stubDir, 'res/values/attrs.xml').text = "<resources>\n" + extra.keySet().collect {
        formats[it] ? "  <attr name=\"${it}\" format=\"${formats[it]}\"/>" : "  <attr name=\"${it}\"/>" }.join('\n') + "\n</resources>\n"
    new File(stubDir, 'res/values/public.xml').text = "<resources>\n" + extra.collect { n, id ->
        "  <public type=\"attr\" name=\"${n}\" id=\"0x${Integer.toHexString(id)}\"/>" }.join('\n') + "\n</resources>\n"
    def (rcStub, outStub) = run([aapt, 'package', '-f', '-x', '-M', "${stubDir}/AndroidManifest.xml", '-S', "${stubDir}/res", '-F', stubApk])
    if (rcStub != 0) throw new IllegalStateException("aapt (framework extra) failed:\n${outStub}")
    log.info("android: framework-extra.apk holds ${extra.size()} attrs newer than ${new File(frameworkApk).name}")
}

File genDir = new File(buildDir, 'generated-sources/aapt')
File apk = new File(buildDir, 'resources.ap_')
File appManifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
File appRes = new File(project.basedir, 'src/main/res')
genDir.deleteDir(); genDir.mkdirs()
libRTxts.remove(props['android.package'])

def cmd = [aapt, 'package', '-f', '-m',
           '--auto-add-overlay',
           // skip res/*-v30 and newer: they use attributes and resources framework-res.apk (API 29) lacks
           '--max-res-version', props['android.framework.api'] ?: '29',
           '-M', appManifest,
           '-I', frameworkApk]
if (stubApk.exists()) cmd += ['-I', stubApk]
cmd += ['-J', genDir,
        '-F', apk,
        '--output-text-symbols', buildDir]              // writes target/R.txt
cmd += ['-S', appRes]                                    // first -S wins over the library overlays
libResDirs.each { cmd += ['-S', it] }
(props['aapt.extraArgs'] ?: '').trim().split(/\s+/).findAll { it }.each { cmd << it }

long t0 = System.currentTimeMillis()
def (rc, output) = run(cmd)
// aapt warns for every lookup that lands in framework-extra.apk ("entry index ... beyond type entryCount"): noise
output.readLines().findAll { it.trim() && !(it =~ /ResTable_typeSpec entry count inconsistent|is beyond type entryCount/) }
        .each { rc != 0 ? log.error(it) : it =~ /^max res \d+, skipping/ ? log.info("aapt: " + it) : log.warn("aapt: " + it) }
if (rc != 0) {
    new File(buildDir, 'aapt-command.txt').text = cmd.join(' \\\n  ')
    throw new IllegalStateException("aapt failed (exit ${rc}); command in target/aapt-command.txt")
}

// Library R classes, as the Android Gradle plugin makes them: for each library package, the symbols its AARs'
// R.txt lists, with the final ids aapt gave them (target/R.txt). (aapt --extra-packages would instead copy
// the whole app R, ~45k fields, into every library package: +3 s in aapt, +8 s in javac here.)
Map<String, List<String>> finalIds = [:]          // "type name" -> [javaType, value]
new File(buildDir, 'R.txt').eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.matches()) finalIds["${m.group(2)} ${m.group(3)}"] = [m.group(1), m.group(4)]
}
// android.extraRPackages: more packages that get a full copy of the app R (like aapt --extra-packages), e.g. for
// code that imports R from a second package
List<String> extraRPackages = (props['android.extraRPackages'] ?: '').split(/[\s,:]+/).findAll { it }
extraRPackages.each { libRTxts.computeIfAbsent(it) { [] } << new File(buildDir, 'R.txt') }
int missing = 0
libRTxts.each { pkg, rTxts ->
    Map<String, Map<String, List<String>>> byType = new TreeMap<>()
    rTxts.each { f -> f.eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (!m.matches()) return
        def v = finalIds["${m.group(2)} ${m.group(3)}"]
        if (v == null) { missing++; v = [m.group(1), m.group(1) == 'int' ? '0' : '{ }'] }   // e.g. only in res/*-v31
        byType.computeIfAbsent(m.group(2)) { new TreeMap<>() }[m.group(3)] = v
    } }
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n    private R() {}\n")
    byType.each { type, fields ->
        sb << "\n    public static final class ${type} {\n        private ${type}() {}\n"
        fields.each { name, v -> sb << "        public static final ${v[0]} ${name} = ${v[1]};\n" }
        sb << "    }\n"
    }
    sb << "}\n"
    File out = new File(genDir, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.setText(sb.toString(), 'UTF-8')
}
if (missing) log.warn("android: ${missing} library R symbols have no resource (only in skipped res/*-v30+ folders?): set to 0")
log.info("android: aapt made R for ${props['android.package']} and ${apk.name} in ${System.currentTimeMillis() - t0} ms; R for ${libRTxts.size()} library packages from their R.txt")
project.addCompileSourceRoot(genDir.path)
