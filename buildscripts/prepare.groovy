// Build step run by gmavenplus at "initialize":
// 1. every AAR among the resolved dependencies is unpacked under target/aars and its classes.jar
//    takes the AAR's place on the compile and test class paths (Maven puts no AAR on a class path);
// 2. Debian's aapt makes the resource table (target/resources.ap_) from src/main/res and the AARs'
//    res/, R.java for the app and the packages the code imports R from, and the R classes of the
//    libraries, compiled into target/classes;
// 3. src/main/java less the files named in left-out.txt is mirrored into target/included-src;
// 4. Robolectric's test_config.properties points at the manifest and the resource table.
import groovy.ant.AntBuilder
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import javax.tools.ToolProvider

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')
def genR = new File(target, 'generated-sources/r')
def classesDir = new File(project.build.outputDirectory)
def ant = new AntBuilder()
ant.project.buildListeners.each { if (it.respondsTo('setMessageOutputLevel')) it.setMessageOutputLevel(1) }

// ---- 1. AARs
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
def libs = []   // [pkg, resDir, rTxt]
project.artifacts.each { a ->
    if (a.scope == 'runtime') a.scope = 'compile'
    if (a.type != 'aar' || a.file == null) return
    def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.baseVersion}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.lastModified() < a.file.lastModified()) {
        ant.delete(dir: dir, quiet: true)
        dir.mkdirs()
        ant.unzip(src: a.file, dest: dir) {
            patternset { include(name: 'classes.jar'); include(name: 'res/**'); include(name: 'R.txt')
                include(name: 'AndroidManifest.xml'); include(name: 'assets/**'); include(name: 'libs/*.jar') }
        }
        def jar = new File(dir, 'classes.jar')
        if (!jar.exists()) ant.jar(destfile: jar) { fileset(dir: dir, includes: 'none') }
        stamp.text = ''
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = jarHandler
    def manifest = new File(dir, 'AndroidManifest.xml')
    def rTxt = new File(dir, 'R.txt')
    if (manifest.exists() && rTxt.exists() && rTxt.length() > 0) {
        def pkg = (manifest.text =~ /package="([^"]+)"/)[0][1]
        libs << [pkg, new File(dir, 'res'), rTxt]
    }
}

// ---- 2. resources
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def apk = new File(target, 'resources.ap_')
def symbols = new File(target, 'symbols')
def framework = new File('/usr/share/android-framework-res/framework-res.apk')
def rPackages = ['resources', 'res', 'app.resources', 'app.res', 'com.peldavex.ai.compose', 'designsystem', 'com.ai.compose.core.resources', 'com.peldavex.ai.compose.core', 'com.peldavex.ai.compose.core.ui']
def inputs = [manifest, new File(base, 'pom.xml'), new File(base, 'buildscripts/prepare.groovy')]
if (appRes.exists()) appRes.eachFileRecurse { inputs << it }
def newest = inputs.findAll { it.exists() }.collect { it.lastModified() }.max() ?: 0
if (manifest.exists() && (!apk.exists() || apk.lastModified() < newest)) {
    genR.deleteDir(); genR.mkdirs(); symbols.deleteDir(); symbols.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest.path, '-I', framework.path, '-F', apk.path, '-J', genR.path,
               '--output-text-symbols', symbols.path, '--extra-packages', rPackages.join(':')]
    if (appRes.exists()) cmd += ['-S', appRes.path]
    // aapt 1 reads no <id>, <macro> or repeated attributes in a styleable: the library
    // resources are copied with those written the old way.
    def fixedRoot = new File(target, 'aar-res')
    fixedRoot.deleteDir()
    def frameworkAttrs = ['aapt', 'dump', 'resources', framework.path].execute().text
            .findAll(/android:attr\/(\w+)/) { all, n -> n } as Set
    def macros = [:]
    libs.each { lib ->
        if (lib[1].exists()) lib[1].eachFileRecurse { f ->
            if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml'))
                (f.getText('UTF-8') =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
        }
    }
    libs.eachWithIndex { lib, i ->
        if (!lib[1].exists()) return
        def fixed = new File(fixedRoot, "${i}-${lib[0]}")
        lib[1].eachFileRecurse { f ->
            // Debian's framework-res is older than API 30: qualifiers past it are left out.
            def api = (f.parentFile.name =~ /-v(\d+)/)
            if (f.isDirectory() || (api.find() && api.group(1).toInteger() > 29)) return
            def out = new File(fixed, lib[1].toPath().relativize(f.toPath()).toString())
            out.parentFile.mkdirs()
            if (f.name.endsWith('.xml')) {
                def text = f.getText('UTF-8').replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros[name] ?: all }
                        .replaceAll(/android:lStar="[^"]*"/, '')
                        .replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
                        .replaceAll(/="@id\//, '="@+id/')
                        .replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
                text = text.replaceAll(/<id name=("[^"]*")\s*\/>/, '<item type="id" name=$1/>')
                text = text.replaceAll(/(?s)<macro [^>]*>.*?<\/macro>/, '')
                text = text.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String block ->
                    def seen = [] as Set
                    block.readLines().findAll { l ->
                        def m = l =~ /<attr name="([^"]+)"\s*\/>/
                        !m.find() || (seen.add(m.group(1)) && (!m.group(1).startsWith('android:')
                                || frameworkAttrs.contains(m.group(1).substring(8))))
                    }.join('\n')
                }
                out.setText(text, 'UTF-8')
            } else {
                out.bytes = f.bytes
            }
        }
        cmd += ['-S', fixed.path]
    }
    def assets = new File(base, 'src/main/assets')
    if (assets.exists()) cmd += ['-A', assets.path]
    def runAapt = { List c ->
        def proc = c.execute()
        def out = new StringBuffer(), err = new StringBuffer()
        proc.waitForProcessOutput(out, err)
        if (proc.exitValue() != 0) {
            apk.delete()
            throw new RuntimeException("aapt failed:\n" + err.toString().readLines().take(60).join('\n'))
        }
    }
    runAapt(cmd)
    // Numeric ids written in the code keep their values: the id tables among the sources
    // (name = value) become public.xml entries for the names the resources hold.
    def made = [] as Set
    new File(symbols, 'R.txt').eachLine { line -> def p = line.split(' ', 4); if (p.length == 4) made << p[1] + '/' + p[2] }
    def publicEntries = []
    [['app/resources/DrawableIds.java', 'drawable'], ['app/res/Dimens.java', 'dimen']].each { table, type ->
        def f = new File(base, 'src/main/java/' + table)
        if (!f.exists()) return
        (f.text =~ /public static int (\w+) = (\d+);/).each { all, name, value ->
            if (made.contains(type + '/' + name))
                publicEntries << "  <public type=\"${type}\" name=\"${name}\" id=\"0x${Long.toHexString(value.toLong())}\"/>"
        }
    }
    if (publicEntries) {
        def publicDir = new File(target, 'public-res/values')
        publicDir.mkdirs()
        new File(publicDir, 'public.xml').text = "<resources>\n" + publicEntries.join('\n') + "\n</resources>\n"
        def i = cmd.indexOf('-S')
        runAapt(cmd[0..<i] + ['-S', publicDir.parentFile.path] + cmd[i..-1])
    }
    // app.resources.DimenIds, which the code reads for R.dimen, holds the same ids.
    def dimenIds = new File(genR, 'app/resources/DimenIds.java')
    dimenIds.parentFile.mkdirs()
    dimenIds.text = "package app.resources;\n\n/** R.dimen under the name the code reads it by. */\npublic final class DimenIds {\n" +
            new File(symbols, 'R.txt').readLines().findAll { it.startsWith('int dimen ') }.collect {
                def p = it.split(' '); "    public static final int ${p[2]} = ${p[3]};" }.join('\n') + "\n}\n"
    // Library R classes: each library's own symbols, with the ids of the merged table.
    def ids = [:]
    new File(symbols, 'R.txt').eachLine { line ->
        def p = line.split(' ', 4)
        if (p.length == 4) ids[p[1] + ' ' + p[2]] = p
    }
    def libSrc = new File(target, 'generated-sources/r-libs')
    libSrc.deleteDir()
    def done = [] as Set
    libs.each { lib ->
        def pkg = lib[0]
        if (!done.add(pkg)) return
        def byType = [:].withDefault { [] }
        lib[2].eachLine { line ->
            def p = line.split(' ', 4)
            if (p.length < 4) return
            def merged = ids[p[1] + ' ' + p[2]]
            if (merged == null) return
            byType[p[1]] << "public static ${p[0] == 'int[]' ? 'final int[]' : 'final int'} ${p[2]} = ${p[0] == 'int[]' ? merged[3] : merged[3]};"
        }
        def f = new File(libSrc, pkg.replace('.', '/') + '/R.java')
        f.parentFile.mkdirs()
        f.text = "package ${pkg};\npublic final class R {\n" + byType.collect { t, fields ->
            "  public static final class ${t} {\n    " + fields.join('\n    ') + "\n  }\n" }.join('') + "}\n"
    }
    def sources = []
    libSrc.eachFileRecurse { if (it.name.endsWith('.java')) sources << it.path }
    classesDir.mkdirs()
    def javac = ToolProvider.systemJavaCompiler
    def rc = javac.run(null, null, null, (['-nowarn', '-d', classesDir.path, '--release', '17'] + sources) as String[])
    if (rc != 0) throw new RuntimeException('javac failed on library R classes')
}

// ---- 3. sources less the left-out list
def leftOut = new File(base, 'left-out.txt')
def excludes = new File(target, 'left-out.excludes')
target.mkdirs()
excludes.text = leftOut.exists() ? leftOut.readLines().findAll { it.trim() && !it.startsWith('#') }
        .collect { it.trim().replaceFirst('^src/main/java/', '') }.join('\n') + '\n' : ''
def included = new File(target, 'included-src')
included.mkdirs()
ant.sync(todir: included, granularity: 2000) {
    fileset(dir: new File(base, 'src/main/java'), excludesfile: excludes)
}

// ---- 4. Robolectric
def cfg = new File(classesDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_merged_assets=${new File(base, 'src/main/assets').absolutePath}
android_custom_package=com.peldavex.ai
"""
