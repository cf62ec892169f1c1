/*
 * Parses a three-level region tree from JSON with Gson and flattens it into three JSON strings for
 * lookups by level. Gson fills the public districts fields, whose shared key name repeats at each
 * depth while the declared element type changes from Province to City to District. getProvince
 * lists the top-level names, getCity maps each top-level name to its second-level names, and
 * getDistrict maps each second-level name to its leaf names. The three methods only read the
 * shared tree and build new collections, so once parsing is done they can run in any order and any
 * number of times; main shows the parse-then-flatten sequence.
 */
package com.renlanex.pos.api.vo.auth.response;

import com.google.gson.Gson;
import com.renlanex.pos.api.vo.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市解析Vo <br>
 */

public class DistrictResponse extends BaseResponse {

	/**
	 * Root of the parsed tree, filled by Gson from the top-level "districts" array and kept in the
	 * order the JSON lists the entries. All three flattening methods iterate this field directly,
	 * so it must be non-null before any of them runs. If the JSON lacks the key, the field keeps
	 * its default null and the first for-each throws NullPointerException. An empty JSON array
	 * gives an empty list: getProvince then returns "[]" and the two map methods return "{}".
	 * Nothing in this class writes the field, so its contents depend wholly on the parsed input or
	 * on a caller assigning it.
	 */
	public List<Province> districts;

	/**
	 * First level of the tree. Being a static nested class, an instance needs no enclosing
	 * DistrictResponse, so Gson can build one for each object inside the root array. Gson fills it
	 * by matching each JSON key to a public field of the same name, and unknown keys are skipped.
	 */
	public static class Province {
		/**
		 * Read by getProvince as a list element and by getCity as the map key. It stays null when
		 * the JSON object has no "name" key. In getProvince that adds a null entry to the list,
		 * and in getCity the HashMap accepts the null as a key.
		 */
		public String name;
		/**
		 * Second level, read from the nested "districts" array. The JSON key is the same as at the
		 * root, but Gson uses the declared generic type here and so builds City objects instead of
		 * Province objects. getCity sizes its output array from this list and getDistrict loops
		 * over it, so both methods need it non-null. getProvince never touches it, so a missing
		 * city array breaks only the two map methods.
		 */
		public List<City> districts;

		/**
		 * Second-level node. Like Province it is static, and it is reached only through a parent's
		 * districts list, never from the root field directly.
		 */
		public static class City {
			/**
			 * Used as an array element in getCity and as the map key in getDistrict. Because
			 * getDistrict keys a single map by this name alone, two cities with the same name
			 * anywhere in the tree, even under different provinces, end up as one key.
			 */
			public String name;
			/**
			 * Leaf list read from the innermost "districts" array. Only getDistrict reads it. A
			 * missing array here is harmless for getProvince and getCity, but makes getDistrict
			 * throw NullPointerException when it reads the list's size.
			 */
			public List<District> districts;

			/**
			 * Leaf node carrying only a name. The tree stops here: even if the JSON placed another
			 * "districts" array inside a leaf object, this class has no field for it and Gson
			 * ignores the key.
			 */
			public static class District {
				/**
				 * Copied by getDistrict into the per-city string arrays, one slot per leaf, in
				 * list order.
				 */
				public String name;
			}
		}
	}

	/**
	 * Builds a JSON array of the top-level names in the same order as the parsed list, because an
	 * ArrayList keeps insertion order. With the sample in main the result has 17 entries and
	 * begins ["湖南省","海南省","青海省", ...]. Duplicate names are kept as separate entries here, unlike
	 * in getCity and getDistrict, where a repeated name replaces the earlier entry in the map. The
	 * method walks only the first level, so its cost grows with the number of provinces alone.
	 */
	public String getProvince() {
		// A new list on every call, so calling the method repeatedly never accumulates entries
		// from earlier calls.
		List<String> list = new ArrayList<String>();
		// Iterates the shared root field; a null field throws NullPointerException before the list
		// is touched.
		for (Province province : districts) {
			// Only the name is taken. The nested city lists are not visited, so their content or
			// absence has no effect on this result.
			list.add(province.name);
		}

		// A new Gson instance is created for each call. Gson writes the List<String> as a JSON
		// array of strings and keeps the list's order, and a null name would appear as a JSON null
		// element.
		return  new Gson().toJson(list);
	}

	/**
	 * Returns a JSON object that maps each top-level name to an array of its second-level names.
	 * Each array keeps the order of the parsed city list. The key order follows HashMap iteration
	 * rather than the input order, so callers should look keys up by name instead of relying on
	 * position. For the sample in main, the "湖南省" key maps to 14 names starting with "岳阳市", and
	 * the whole object has 17 keys if no province names repeat.
	 */
	public String getCity() {
		// Values are String[] rather than lists: each array is allocated once at its final size,
		// and Gson writes it as a plain JSON array.
		Map<String, String[]> map = new HashMap<String, String[]>();
		// One map entry per province. If two provinces share a name, the later put replaces the
		// earlier array, so only the last province's cities appear under that key.
		for (Province province : districts) {
			// Sized to the city count so that the index loop below fills every slot and leaves no
			// null gaps. A province with an empty city list gets a zero-length array, which is
			// still stored and written as [] under its name.
			String[] strings = new String[province.districts.size()];
			// An indexed loop, because each array slot must line up with the same position in the
			// list. x runs from 0 to size - 1; for the first sample province that is 0 through 13
			// for its 14 cities.
			for (int x = 0; x < province.districts.size(); x++) {
				// Copies only the city name. The city's own district list is ignored at this
				// level.
				strings[x] = province.districts.get(x).name;
			}
			// Stored only after the array has been fully filled, keyed by the province name. A
			// duplicate name overwrites the entry here.
			map.put(province.name, strings);
		}
		
		// Gson writes the Map<String, String[]> as a JSON object whose values are arrays, for
		// example {"湖南省":["岳阳市","益阳市",...],...}, with keys in the map's iteration order.
		return new Gson().toJson(map);
	}

	/**
	 * Skips the top level and returns one JSON object that maps every second-level name, gathered
	 * from all provinces together, to an array of its leaf names. Keys come only from city names,
	 * so cities with the same name under different provinces merge into one key, and the one
	 * visited last wins. For the sample in main, the "岳阳市" key maps to 9 names beginning with
	 * "君山区". The work is one pass over every leaf in the tree.
	 */
	public String getDistrict() {
		// A single map shared across all provinces; this sharing is why entries from different
		// provinces can overwrite one another.
		Map<String, String[]> map = new HashMap<String, String[]>();
		// The outer loop only supplies each province's city list. No province name or other
		// province data reaches the output.
		for (Province province : districts) {
			// Reads province.districts, whose element type is City; a null city list here throws
			// NullPointerException.
			for (Province.City city : province.districts) {
				// Sized from the leaf count so that every slot is written. A city with an empty
				// leaf list becomes a zero-length array and is still stored under its name.
				String[] strings = new String[city.districts.size()];
				// The same index-matching pattern as getCity, one level deeper. For 岳阳市, x runs
				// from 0 to 8.
				for (int x = 0; x < city.districts.size(); x++) {
					// Leaf names are copied in parsed order, so each output array keeps the JSON
					// order of its city's leaves.
					strings[x] = city.districts.get(x).name;
				}
				// Keyed by city name alone. A later city with an equal name replaces this array
				// through HashMap.put, and no error is raised.
				map.put(city.name, strings);
			}
		}

		// Serialized the same way as getCity's result. The number of keys can be smaller than the
		// number of cities when city names repeat anywhere in the tree.
		return new Gson().toJson(map);
	}

	/**
	 * Shows the required order of use: the JSON must be parsed into an instance first, because the
	 * three flattening methods only read the tree that parsing fills. It takes no arguments and
	 * writes three JSON strings to standard output, one per method.
	 */
	public static void main(String[] args) {
		// Input with the shape the fields expect: a root object whose "districts" array holds 17
		// top-level objects. Each top-level object nests a "districts" array of second-level
		// objects, and each of those nests a "districts" array of leaf objects that carry only
		// "name". Gson maps each level by key name and by the declared field types, so no other
		// keys are needed for the three methods to work.
		String json = "{\"districts\":["
				+ "{\"name\":\"湖南省\",\"districts\":["
				+ "{\"name\":\"岳阳市\",\"districts\":[{\"name\":\"君山区\"},{\"name\":\"云溪区\"},{\"name\":\"华容县\"},{\"name\":\"岳阳楼区\"},{\"name\":\"汨罗市\"},{\"name\":\"湘阴县\"},{\"name\":\"临湘市\"},{\"name\":\"岳阳县\"},{\"name\":\"平江县\"}]},"
				+ "{\"name\":\"益阳市\",\"districts\":[{\"name\":\"资阳区\"},{\"name\":\"桃江县\"},{\"name\":\"赫山区\"},{\"name\":\"安化县\"},{\"name\":\"沅江市\"},{\"name\":\"南县\"}]},"
				+ "{\"name\":\"衡阳市\",\"districts\":[{\"name\":\"衡山县\"},{\"name\":\"衡东县\"},{\"name\":\"衡阳县\"},{\"name\":\"南岳区\"},{\"name\":\"耒阳市\"},{\"name\":\"雁峰区\"},{\"name\":\"珠晖区\"},{\"name\":\"石鼓区\"},{\"name\":\"衡南县\"},{\"name\":\"祁东县\"},{\"name\":\"蒸湘区\"},{\"name\":\"常宁市\"}]},"
				+ "{\"name\":\"娄底市\",\"districts\":[{\"name\":\"冷水江市\"},{\"name\":\"新化县\"},{\"name\":\"涟源市\"},{\"name\":\"双峰县\"},{\"name\":\"娄星区\"}]},"
				+ "{\"name\":\"常德市\",\"districts\":[{\"name\":\"石门县\"},{\"name\":\"澧县\"},{\"name\":\"津市市\"},{\"name\":\"临澧县\"},{\"name\":\"汉寿县\"},{\"name\":\"鼎城区\"},{\"name\":\"武陵区\"},{\"name\":\"桃源县\"},{\"name\":\"安乡县\"}]},"
				+ "{\"name\":\"张家界市\",\"districts\":[{\"name\":\"武陵源区\"},{\"name\":\"慈利县\"},{\"name\":\"桑植县\"},{\"name\":\"永定区\"}]},"
				+ "{\"name\":\"怀化市\",\"districts\":[{\"name\":\"洪江市\"},{\"name\":\"芷江侗族自治县\"},{\"name\":\"通道侗族自治县\"},{\"name\":\"辰溪县\"},{\"name\":\"沅陵县\"},{\"name\":\"溆浦县\"},{\"name\":\"靖州苗族侗族自治县\"},{\"name\":\"会同县\"},{\"name\":\"新晃侗族自治县\"},{\"name\":\"麻阳苗族自治县\"},{\"name\":\"中方县\"},{\"name\":\"鹤城区\"}]},"
				+ "{\"name\":\"湘西土家族苗族自治州\",\"districts\":[{\"name\":\"永顺县\"},{\"name\":\"保靖县\"},{\"name\":\"花垣县\"},{\"name\":\"吉首市\"},{\"name\":\"古丈县\"},{\"name\":\"泸溪县\"},{\"name\":\"龙山县\"},{\"name\":\"凤凰县\"}]},"
				+ "{\"name\":\"长沙市\",\"districts\":[{\"name\":\"开福区\"},{\"name\":\"岳麓区\"},{\"name\":\"天心区\"},{\"name\":\"浏阳市\"},{\"name\":\"长沙县\"},{\"name\":\"望城区\"},{\"name\":\"宁乡市\"},{\"name\":\"芙蓉区\"},{\"name\":\"雨花区\"}]},"
				+ "{\"name\":\"湘潭市\",\"districts\":[{\"name\":\"湘潭县\"},{\"name\":\"雨湖区\"},{\"name\":\"岳塘区\"},{\"name\":\"韶山市\"},{\"name\":\"湘乡市\"}]},"
				+ "{\"name\":\"株洲市\",\"districts\":[{\"name\":\"荷塘区\"},{\"name\":\"攸县\"},{\"name\":\"茶陵县\"},{\"name\":\"炎陵县\"},{\"name\":\"渌口区\"},{\"name\":\"芦淞区\"},{\"name\":\"天元区\"},{\"name\":\"石峰区\"},{\"name\":\"醴陵市\"}]},"
				+ "{\"name\":\"邵阳市\",\"districts\":[{\"name\":\"隆回县\"},{\"name\":\"大祥区\"},{\"name\":\"绥宁县\"},{\"name\":\"北塔区\"},{\"name\":\"双清区\"},{\"name\":\"邵阳县\"},{\"name\":\"城步苗族自治县\"},{\"name\":\"邵东市\"},{\"name\":\"新邵县\"},{\"name\":\"新宁县\"},{\"name\":\"武冈市\"},{\"name\":\"洞口县\"}]},"
				+ "{\"name\":\"郴州市\",\"districts\":[{\"name\":\"安仁县\"},{\"name\":\"汝城县\"},{\"name\":\"永兴县\"},{\"name\":\"苏仙区\"},{\"name\":\"资兴市\"},{\"name\":\"北湖区\"},{\"name\":\"桂东县\"},{\"name\":\"临武县\"},{\"name\":\"宜章县\"},{\"name\":\"嘉禾县\"},{\"name\":\"桂阳县\"}]},"
				+ "{\"name\":\"永州市\",\"districts\":[{\"name\":\"冷水滩区\"},{\"name\":\"祁阳县\"},{\"name\":\"东安县\"},{\"name\":\"零陵区\"},{\"name\":\"新田县\"},{\"name\":\"宁远县\"},{\"name\":\"双牌县\"},{\"name\":\"蓝山县\"},{\"name\":\"道县\"},{\"name\":\"江永县\"},{\"name\":\"江华瑶族自治县\"}]}"
				+ "]},"
				+ "{\"name\":\"海南省\",\"districts\":["
				+ "{\"name\":\"东方市\",\"districts\":[{\"name\":\"东方华侨农场\"},{\"name\":\"江边乡\"},{\"name\":\"天安乡\"},{\"name\":\"东河镇\"},{\"name\":\"新龙镇\"},{\"name\":\"国营广坝农场\"},{\"name\":\"感城镇\"},{\"name\":\"三家镇\"},{\"name\":\"四更镇\"},{\"name\":\"板桥镇\"},{\"name\":\"八所镇\"},{\"name\":\"大田镇\"}]},"
				+ "{\"name\":\"屯昌县\",\"districts\":[{\"name\":\"国营中建农场\"},{\"name\":\"屯城镇\"},{\"name\":\"南吕镇\"},{\"name\":\"坡心镇\"},{\"name\":\"新兴镇\"},{\"name\":\"西昌镇\"},{\"name\":\"国营中坤农场\"},{\"name\":\"南坤镇\"},{\"name\":\"枫木镇\"},{\"name\":\"乌坡镇\"}]},"
				+ "{\"name\":\"万宁市\",\"districts\":[{\"name\":\"后安镇\"},{\"name\":\"礼纪镇\"},{\"name\":\"国营东兴农场\"},{\"name\":\"万城镇\"},{\"name\":\"国营东和农场\"},{\"name\":\"山根镇\"},{\"name\":\"大茂镇\"},{\"name\":\"和乐镇\"},{\"name\":\"龙滚镇\"},{\"name\":\"兴隆华侨农场\"},{\"name\":\"北大镇\"},{\"name\":\"国营新中农场\"},{\"name\":\"三更罗镇\"},{\"name\":\"长丰镇\"},{\"name\":\"地方国营六连林场\"},{\"name\":\"东澳镇\"},{\"name\":\"南桥镇\"}]},"
				+ "{\"name\":\"临高县\",\"districts\":[{\"name\":\"南宝镇\"},{\"name\":\"博厚镇\"},{\"name\":\"和舍镇\"},{\"name\":\"调楼镇\"},{\"name\":\"波莲镇\"},{\"name\":\"国营加来农场\"},{\"name\":\"多文镇\"},{\"name\":\"新盈镇\"},{\"name\":\"东英镇\"},{\"name\":\"临城镇\"},{\"name\":\"国营红华农场\"},{\"name\":\"皇桐镇\"}]},"
				+ "{\"name\":\"昌江黎族自治县\",\"districts\":[{\"name\":\"十月田镇\"},{\"name\":\"国营霸王岭林场\"},{\"name\":\"乌烈镇\"},{\"name\":\"七叉镇\"},{\"name\":\"叉河镇\"},{\"name\":\"海南矿业联合有限公司\"},{\"name\":\"石碌镇\"},{\"name\":\"海尾镇\"},{\"name\":\"国营红林农场\"},{\"name\":\"王下乡\"},{\"name\":\"昌化镇\"}]},"
				+ "{\"name\":\"定安县\",\"districts\":[{\"name\":\"黄竹镇\"},{\"name\":\"富文镇\"},{\"name\":\"新竹镇\"},{\"name\":\"国营中瑞农场\"},{\"name\":\"定城镇\"},{\"name\":\"雷鸣镇\"},{\"name\":\"翰林镇\"},{\"name\":\"岭口镇\"},{\"name\":\"国营南海农场\"},{\"name\":\"龙门镇\"},{\"name\":\"国营金鸡岭农场\"},{\"name\":\"龙河镇\"},{\"name\":\"龙湖镇\"}]},"
				+ "{\"name\":\"白沙黎族自治县\",\"districts\":[{\"name\":\"金波乡\"},{\"name\":\"七坊镇\"},{\"name\":\"南开乡\"},{\"name\":\"荣邦乡\"},{\"name\":\"邦溪镇\"},{\"name\":\"青松乡\"},{\"name\":\"细水乡\"},{\"name\":\"国营龙江农场\"},{\"name\":\"元门乡\"},{\"name\":\"牙叉镇\"},{\"name\":\"国营白沙农场\"},{\"name\":\"打安镇\"},{\"name\":\"阜龙乡\"},{\"name\":\"国营邦溪农场\"}]},"
				+ "{\"name\":\"琼海市\",\"districts\":[{\"name\":\"会山镇\"},{\"name\":\"嘉积镇\"},{\"name\":\"国营东太农场\"},{\"name\":\"国营东升农场\"},{\"name\":\"大路镇\"},{\"name\":\"万泉镇\"},{\"name\":\"彬村山华侨农场\"},{\"name\":\"国营东红农场\"},{\"name\":\"潭门镇\"},{\"name\":\"塔洋镇\"},{\"name\":\"中原镇\"},{\"name\":\"博鳌镇\"},{\"name\":\"阳江镇\"},{\"name\":\"龙江镇\"},{\"name\":\"石壁镇\"},{\"name\":\"长坡镇\"}]},"
				+ "{\"name\":\"琼中黎族苗族自治县\",\"districts\":[{\"name\":\"什运乡\"},{\"name\":\"吊罗山乡\"},{\"name\":\"国营乌石农场\"},{\"name\":\"和平镇\"},{\"name\":\"湾岭镇\"},{\"name\":\"国营加钗农场\"},{\"name\":\"国营阳江农场\"},{\"name\":\"营根镇\"},{\"name\":\"中平镇\"},{\"name\":\"上安乡\"},{\"name\":\"国营黎母山林业公司\"},{\"name\":\"国营长征农场\"},{\"name\":\"黎母山镇\"},{\"name\":\"长征镇\"},{\"name\":\"红毛镇\"}]},"
				+ "{\"name\":\"儋州市\",\"districts\":[{\"name\":\"洋浦经济开发区\"},{\"name\":\"光村镇\"},{\"name\":\"兰洋镇\"},{\"name\":\"海头镇\"},{\"name\":\"和庆镇\"},{\"name\":\"国营蓝洋农场\"},{\"name\":\"华南热作学院\"},{\"name\":\"东成镇\"},{\"name\":\"排浦镇\"},{\"name\":\"王五镇\"},{\"name\":\"新州镇\"},{\"name\":\"木棠镇\"},{\"name\":\"中和镇\"},{\"name\":\"国营八一农场\"},{\"name\":\"国营西培农场\"},{\"name\":\"国营西联农场\"},{\"name\":\"雅星镇\"},{\"name\":\"南丰镇\"},{\"name\":\"白马井镇\"},{\"name\":\"峨蔓镇\"},{\"name\":\"大成镇\"},{\"name\":\"那大镇\"},{\"name\":\"三都镇\"}]},"
				+ "{\"name\":\"乐东黎族自治县\",\"districts\":[{\"name\":\"国营山荣农场\"},{\"name\":\"莺歌海镇\"},{\"name\":\"国营保国农场\"},{\"name\":\"万冲镇\"},{\"name\":\"抱由镇\"},{\"name\":\"大安镇\"},{\"name\":\"利国镇\"},{\"name\":\"国营乐光农场\"},{\"name\":\"九所镇\"},{\"name\":\"黄流镇\"},{\"name\":\"佛罗镇\"},{\"name\":\"国营尖峰岭林业公司\"},{\"name\":\"尖峰镇\"},{\"name\":\"千家镇\"},{\"name\":\"国营莺歌海盐场\"},{\"name\":\"志仲镇\"}]},"
				+ "{\"name\":\"澄迈县\",\"districts\":[{\"name\":\"福山镇\"},{\"name\":\"永发镇\"},{\"name\":\"桥头镇\"},{\"name\":\"金江镇\"},{\"name\":\"文儒镇\"},{\"name\":\"中兴镇\"},{\"name\":\"老城镇\"},{\"name\":\"国营红岗农场\"},{\"name\":\"瑞溪镇\"},{\"name\":\"国营红光农场\"},{\"name\":\"大丰镇\"},{\"name\":\"仁兴镇\"},{\"name\":\"加乐镇\"},{\"name\":\"国营金安农场\"},{\"name\":\"国营昆仑农场\"},{\"name\":\"国营西达农场\"},{\"name\":\"国营和岭农场\"}]},"
				+ "{\"name\":\"三亚市\",\"districts\":[{\"name\":\"天涯区\"},{\"name\":\"海棠区\"},{\"name\":\"吉阳区\"},{\"name\":\"崖州区\"}]},"
				+ "{\"name\":\"陵水黎族自治县\",\"districts\":[{\"name\":\"椰林镇\"},{\"name\":\"黎安镇\"},{\"name\":\"新村镇\"},{\"name\":\"文罗镇\"},{\"name\":\"国营吊罗山林业公司\"},{\"name\":\"国营南平农场\"},{\"name\":\"本号镇\"},{\"name\":\"光坡镇\"},{\"name\":\"群英乡\"},{\"name\":\"三才镇\"},{\"name\":\"提蒙乡\"},{\"name\":\"隆广镇\"},{\"name\":\"国营岭门农场\"},{\"name\":\"英州镇\"}]},"
				+ "{\"name\":\"文昌市\",\"districts\":[{\"name\":\"东阁镇\"},{\"name\":\"文教镇\"},{\"name\":\"国营罗豆农场\"},{\"name\":\"会文镇\"},{\"name\":\"国营东路农场\"},{\"name\":\"东郊镇\"},{\"name\":\"翁田镇\"},{\"name\":\"铺前镇\"},{\"name\":\"锦山镇\"},{\"name\":\"龙楼镇\"},{\"name\":\"冯坡镇\"},{\"name\":\"国营南阳农场\"},{\"name\":\"公坡镇\"},{\"name\":\"昌洒镇\"},{\"name\":\"抱罗镇\"},{\"name\":\"东路镇\"},{\"name\":\"潭牛镇\"},{\"name\":\"蓬莱镇\"},{\"name\":\"重兴镇\"},{\"name\":\"文城镇\"}]},"
				+ "{\"name\":\"三沙市\",\"districts\":[{\"name\":\"西沙区\"},{\"name\":\"南沙区\"}]},"
				+ "{\"name\":\"海口市\",\"districts\":[{\"name\":\"美兰区\"},{\"name\":\"龙华区\"},{\"name\":\"琼山区\"},{\"name\":\"秀英区\"}]},"
				+ "{\"name\":\"保亭黎族苗族自治县\",\"districts\":[{\"name\":\"海南保亭热带作物研究所\"},{\"name\":\"新政镇\"},{\"name\":\"加茂镇\"},{\"name\":\"国营金江农场\"},{\"name\":\"国营新星农场\"},{\"name\":\"保城镇\"},{\"name\":\"南林乡\"},{\"name\":\"国营三道农场\"},{\"name\":\"毛感乡\"},{\"name\":\"三道镇\"},{\"name\":\"什玲镇\"},{\"name\":\"六弓乡\"},{\"name\":\"响水镇\"}]},"
				+ "{\"name\":\"五指山市\",\"districts\":[{\"name\":\"南圣镇\"},{\"name\":\"毛阳镇\"},{\"name\":\"通什镇\"},{\"name\":\"水满乡\"},{\"name\":\"番阳镇\"},{\"name\":\"畅好乡\"},{\"name\":\"毛道乡\"},{\"name\":\"国营畅好农场\"}]}"
				+ "]},"
				+ "{\"name\":\"青海省\",\"districts\":["
				+ "{\"name\":\"果洛藏族自治州\",\"districts\":[{\"name\":\"甘德县\"},{\"name\":\"玛沁县\"},{\"name\":\"达日县\"},{\"name\":\"久治县\"},{\"name\":\"班玛县\"},{\"name\":\"玛多县\"}]},"
				+ "{\"name\":\"海南藏族自治州\",\"districts\":[{\"name\":\"贵德县\"},{\"name\":\"共和县\"},{\"name\":\"贵南县\"},{\"name\":\"同德县\"},{\"name\":\"兴海县\"}]},"
				+ "{\"name\":\"玉树藏族自治州\",\"districts\":[{\"name\":\"称多县\"},{\"name\":\"治多县\"},{\"name\":\"曲麻莱县\"},{\"name\":\"玉树市\"},{\"name\":\"杂多县\"},{\"name\":\"囊谦县\"}]},"
				+ "{\"name\":\"黄南藏族自治州\",\"districts\":[{\"name\":\"尖扎县\"},{\"name\":\"同仁县\"},{\"name\":\"河南蒙古族自治县\"},{\"name\":\"泽库县\"}]},"
				+ "{\"name\":\"海西蒙古族藏族自治州\",\"districts\":[{\"name\":\"天峻县\"},{\"name\":\"德令哈市\"},{\"name\":\"都兰县\"},{\"name\":\"格尔木市\"},{\"name\":\"海西蒙古族藏族自治州直辖\"},{\"name\":\"乌兰县\"},{\"name\":\"茫崖市\"}]},"
				+ "{\"name\":\"海东市\",\"districts\":[{\"name\":\"化隆回族自治县\"},{\"name\":\"民和回族土族自治县\"},{\"name\":\"乐都区\"},{\"name\":\"循化撒拉族自治县\"},{\"name\":\"平安区\"},{\"name\":\"互助土族自治县\"}]},"
				+ "{\"name\":\"西宁市\",\"districts\":[{\"name\":\"湟源县\"},{\"name\":\"城东区\"},{\"name\":\"大通回族土族自治县\"},{\"name\":\"城西区\"},{\"name\":\"湟中区\"},{\"name\":\"城中区\"},{\"name\":\"城北区\"}]},"
				+ "{\"name\":\"海北藏族自治州\",\"districts\":[{\"name\":\"海晏县\"},{\"name\":\"门源回族自治县\"},{\"name\":\"刚察县\"},{\"name\":\"祁连县\"}]}"
				+ "]},"
				+ "{\"name\":\"福建省\",\"districts\":["
				+ "{\"name\":\"宁德市\",\"districts\":[{\"name\":\"寿宁县\"},{\"name\":\"屏南县\"},{\"name\":\"福鼎市\"},{\"name\":\"福安市\"},{\"name\":\"古田县\"},{\"name\":\"周宁县\"},{\"name\":\"蕉城区\"},{\"name\":\"霞浦县\"},{\"name\":\"柘荣县\"}]},"
				+ "{\"name\":\"南平市\",\"districts\":[{\"name\":\"浦城县\"},{\"name\":\"武夷山市\"},{\"name\":\"建阳区\"},{\"name\":\"光泽县\"},{\"name\":\"松溪县\"},{\"name\":\"建瓯市\"},{\"name\":\"顺昌县\"},{\"name\":\"邵武市\"},{\"name\":\"政和县\"},{\"name\":\"延平区\"}]},"
				+ "{\"name\":\"莆田市\",\"districts\":[{\"name\":\"仙游县\"},{\"name\":\"荔城区\"},{\"name\":\"秀屿区\"},{\"name\":\"城厢区\"},{\"name\":\"涵江区\"}]},"
				+ "{\"name\":\"龙岩市\",\"districts\":[{\"name\":\"漳平市\"},{\"name\":\"上杭县\"},{\"name\":\"武平县\"},{\"name\":\"永定区\"},{\"name\":\"新罗区\"},{\"name\":\"长汀县\"},{\"name\":\"连城县\"}]},"
				+ "{\"name\":\"福州市\",\"districts\":[{\"name\":\"连江县\"},{\"name\":\"罗源县\"},{\"name\":\"闽清县\"},{\"name\":\"闽侯县\"},{\"name\":\"仓山区\"},{\"name\":\"永泰县\"},{\"name\":\"福清市\"},{\"name\":\"长乐区\"},{\"name\":\"平潭县\"},{\"name\":\"台江区\"},{\"name\":\"鼓楼区\"},{\"name\":\"马尾区\"},{\"name\":\"晋安区\"}]},"
				+ "{\"name\":\"三明市\",\"districts\":[{\"name\":\"泰宁县\"},{\"name\":\"梅列区\"},{\"name\":\"宁化县\"},{\"name\":\"清流县\"},{\"name\":\"永安市\"},{\"name\":\"三元区\"},{\"name\":\"大田县\"},{\"name\":\"尤溪县\"},{\"name\":\"建宁县\"},{\"name\":\"沙县\"},{\"name\":\"明溪县\"},{\"name\":\"将乐县\"}]},"
				+ "{\"name\":\"泉州市\",\"districts\":[{\"name\":\"德化县\"},{\"name\":\"永春县\"},{\"name\":\"洛江区\"},{\"name\":\"泉港区\"},{\"name\":\"丰泽区\"},{\"name\":\"石狮市\"},{\"name\":\"南安市\"},{\"name\":\"惠安县\"},{\"name\":\"晋江市\"},{\"name\":\"金门县\"},{\"name\":\"鲤城区\"},{\"name\":\"安溪县\"}]},"
				+ "{\"name\":\"厦门市\",\"districts\":[{\"name\":\"湖里区\"},{\"name\":\"思明区\"},{\"name\":\"翔安区\"},{\"name\":\"海沧区\"},{\"name\":\"集美区\"},{\"name\":\"同安区\"}]},"
				+ "{\"name\":\"漳州市\",\"districts\":[{\"name\":\"华安县\"},{\"name\":\"南靖县\"},{\"name\":\"龙海市\"},{\"name\":\"漳浦县\"},{\"name\":\"东山县\"},{\"name\":\"诏安县\"},{\"name\":\"芗城区\"},{\"name\":\"龙文区\"},{\"name\":\"云霄县\"},{\"name\":\"平和县\"},{\"name\":\"长泰县\"}]}"
				+ "]},"
				+ "{\"name\":\"宁夏回族自治区\",\"districts\":["
				+ "{\"name\":\"石嘴山市\",\"districts\":[{\"name\":\"大武口区\"},{\"name\":\"惠农区\"},{\"name\":\"平罗县\"}]},"
				+ "{\"name\":\"中卫市\",\"districts\":[{\"name\":\"中宁县\"},{\"name\":\"海原县\"},{\"name\":\"沙坡头区\"}]},"
				+ "{\"name\":\"固原市\",\"districts\":[{\"name\":\"隆德县\"},{\"name\":\"彭阳县\"},{\"name\":\"原州区\"},{\"name\":\"泾源县\"},{\"name\":\"西吉县\"}]},"
				+ "{\"name\":\"银川市\",\"districts\":[{\"name\":\"西夏区\"},{\"name\":\"永宁县\"},{\"name\":\"金凤区\"},{\"name\":\"贺兰县\"},{\"name\":\"兴庆区\"},{\"name\":\"灵武市\"}]},"
				+ "{\"name\":\"吴忠市\",\"districts\":[{\"name\":\"青铜峡市\"},{\"name\":\"同心县\"},{\"name\":\"盐池县\"},{\"name\":\"红寺堡区\"},{\"name\":\"利通区\"}]}"
				+ "]},"
				+ "{\"name\":\"广西壮族自治区\",\"districts\":["
				+ "{\"name\":\"百色市\",\"districts\":[{\"name\":\"乐业县\"},{\"name\":\"隆林各族自治县\"},{\"name\":\"西林县\"},{\"name\":\"凌云县\"},{\"name\":\"右江区\"},{\"name\":\"平果市\"},{\"name\":\"那坡县\"},{\"name\":\"靖西市\"},{\"name\":\"田林县\"},{\"name\":\"田阳区\"},{\"name\":\"德保县\"},{\"name\":\"田东县\"}]},"
				+ "{\"name\":\"北海市\",\"districts\":[{\"name\":\"铁山港区\"},{\"name\":\"银海区\"},{\"name\":\"海城区\"},{\"name\":\"合浦县\"}]},"
				+ "{\"name\":\"钦州市\",\"districts\":[{\"name\":\"钦南区\"},{\"name\":\"钦北区\"},{\"name\":\"浦北县\"},{\"name\":\"灵山县\"}]},"
				+ "{\"name\":\"柳州市\",\"districts\":[{\"name\":\"三江侗族自治县\"},{\"name\":\"融水苗族自治县\"},{\"name\":\"融安县\"},{\"name\":\"鹿寨县\"},{\"name\":\"柳北区\"},{\"name\":\"城中区\"},{\"name\":\"柳城县\"},{\"name\":\"鱼峰区\"},{\"name\":\"柳江区\"},{\"name\":\"柳南区\"}]},"
				+ "{\"name\":\"来宾市\",\"districts\":[{\"name\":\"象州县\"},{\"name\":\"忻城县\"},{\"name\":\"金秀瑶族自治县\"},{\"name\":\"兴宾区\"},{\"name\":\"武宣县\"},{\"name\":\"合山市\"}]},"
				+ "{\"name\":\"南宁市\",\"districts\":[{\"name\":\"上林县\"},{\"name\":\"武鸣区\"},{\"name\":\"马山县\"},{\"name\":\"横县\"},{\"name\":\"宾阳县\"},{\"name\":\"良庆区\"},{\"name\":\"邕宁区\"},{\"name\":\"江南区\"},{\"name\":\"兴宁区\"},{\"name\":\"西乡塘区\"},{\"name\":\"青秀区\"},{\"name\":\"隆安县\"}]},"
				+ "{\"name\":\"梧州市\",\"districts\":[{\"name\":\"蒙山县\"},{\"name\":\"长洲区\"},{\"name\":\"龙圩区\"},{\"name\":\"岑溪市\"},{\"name\":\"苍梧县\"},{\"name\":\"万秀区\"},{\"name\":\"藤县\"}]},"
				+ "{\"name\":\"桂林市\",\"districts\":[{\"name\":\"兴安县\"},{\"name\":\"临桂区\"},{\"name\":\"永福县\"},{\"name\":\"恭城瑶族自治县\"},{\"name\":\"雁山区\"},{\"name\":\"七星区\"},{\"name\":\"阳朔县\"},{\"name\":\"荔浦市\"},{\"name\":\"平乐县\"},{\"name\":\"龙胜各族自治县\"},{\"name\":\"秀峰区\"},{\"name\":\"象山区\"},{\"name\":\"灌阳县\"},{\"name\":\"全州县\"},{\"name\":\"灵川县\"},{\"name\":\"叠彩区\"},{\"name\":\"资源县\"}]},"
				+ "{\"name\":\"崇左市\",\"districts\":[{\"name\":\"天等县\"},{\"name\":\"江州区\"},{\"name\":\"扶绥县\"},{\"name\":\"大新县\"},{\"name\":\"凭祥市\"},{\"name\":\"龙州县\"},{\"name\":\"宁明县\"}]},"
				+ "{\"name\":\"防城港市\",\"districts\":[{\"name\":\"港口区\"},{\"name\":\"防城区\"},{\"name\":\"东兴市\"},{\"name\":\"上思县\"}]},"
				+ "{\"name\":\"贺州市\",\"districts\":[{\"name\":\"富川瑶族自治县\"},{\"name\":\"昭平县\"},{\"name\":\"钟山县\"},{\"name\":\"平桂区\"},{\"name\":\"八步区\"}]},"
				+ "{\"name\":\"玉林市\",\"districts\":[{\"name\":\"福绵区\"},{\"name\":\"兴业县\"},{\"name\":\"博白县\"},{\"name\":\"陆川县\"},{\"name\":\"容县\"},{\"name\":\"玉州区\"},{\"name\":\"北流市\"}]},"
				+ "{\"name\":\"贵港市\",\"districts\":[{\"name\":\"覃塘区\"},{\"name\":\"港北区\"},{\"name\":\"港南区\"},{\"name\":\"桂平市\"},{\"name\":\"平南县\"}]},"
				+ "{\"name\":\"河池市\",\"districts\":[{\"name\":\"罗城仫佬族自治县\"},{\"name\":\"南丹县\"},{\"name\":\"天峨县\"},{\"name\":\"环江毛南族自治县\"},{\"name\":\"宜州区\"},{\"name\":\"凤山县\"},{\"name\":\"金城江区\"},{\"name\":\"都安瑶族自治县\"},{\"name\":\"大化瑶族自治县\"},{\"name\":\"东兰县\"},{\"name\":\"巴马瑶族自治县\"}]}"
				+ "]},"
				+ "{\"name\":\"江苏省\",\"districts\":["
				+ "{\"name\":\"连云港市\",\"districts\":[{\"name\":\"东海县\"},{\"name\":\"连云区\"},{\"name\":\"灌云县\"},{\"name\":\"灌南县\"},{\"name\":\"赣榆区\"},{\"name\":\"海州区\"}]},"
				+ "{\"name\":\"宿迁市\",\"districts\":[{\"name\":\"沭阳县\"},{\"name\":\"泗阳县\"},{\"name\":\"泗洪县\"},{\"name\":\"宿豫区\"},{\"name\":\"宿城区\"}]},"
				+ "{\"name\":\"南京市\",\"districts\":[{\"name\":\"浦口区\"},{\"name\":\"雨花台区\"},{\"name\":\"江宁区\"},{\"name\":\"溧水区\"},{\"name\":\"六合区\"},{\"name\":\"高淳区\"},{\"name\":\"建邺区\"},{\"name\":\"鼓楼区\"},{\"name\":\"秦淮区\"},{\"name\":\"栖霞区\"},{\"name\":\"玄武区\"}]},"
				+ "{\"name\":\"南通市\",\"districts\":[{\"name\":\"如皋市\"},{\"name\":\"海门市\"},{\"name\":\"海安市\"},{\"name\":\"如东县\"},{\"name\":\"启东市\"},{\"name\":\"港闸区\"},{\"name\":\"通州区\"},{\"name\":\"崇川区\"}]},"
				+ "{\"name\":\"淮安市\",\"districts\":[{\"name\":\"淮阴区\"},{\"name\":\"盱眙县\"},{\"name\":\"金湖县\"},{\"name\":\"洪泽区\"},{\"name\":\"涟水县\"},{\"name\":\"清江浦区\"},{\"name\":\"淮安区\"}]},"
				+ "{\"name\":\"扬州市\",\"districts\":[{\"name\":\"邗江区\"},{\"name\":\"广陵区\"},{\"name\":\"仪征市\"},{\"name\":\"高邮市\"},{\"name\":\"宝应县\"},{\"name\":\"江都区\"}]},"
				+ "{\"name\":\"泰州市\",\"districts\":[{\"name\":\"靖江市\"},{\"name\":\"泰兴市\"},{\"name\":\"兴化市\"},{\"name\":\"姜堰区\"},{\"name\":\"高港区\"},{\"name\":\"海陵区\"}]},"
				+ "{\"name\":\"盐城市\",\"districts\":[{\"name\":\"阜宁县\"},{\"name\":\"滨海县\"},{\"name\":\"射阳县\"},{\"name\":\"建湖县\"},{\"name\":\"亭湖区\"},{\"name\":\"盐都区\"},{\"name\":\"东台市\"},{\"name\":\"大丰区\"},{\"name\":\"响水县\"}]},"
				+ "{\"name\":\"镇江市\",\"districts\":[{\"name\":\"扬中市\"},{\"name\":\"润州区\"},{\"name\":\"丹徒区\"},{\"name\":\"京口区\"},{\"name\":\"丹阳市\"},{\"name\":\"句容市\"}]},"
				+ "{\"name\":\"苏州市\",\"districts\":[{\"name\":\"张家港市\"},{\"name\":\"虎丘区\"},{\"name\":\"太仓市\"},{\"name\":\"姑苏区\"},{\"name\":\"吴江区\"},{\"name\":\"相城区\"},{\"name\":\"苏州工业园区\"},{\"name\":\"常熟市\"},{\"name\":\"吴中区\"},{\"name\":\"昆山市\"}]},"
				+ "{\"name\":\"无锡市\",\"districts\":[{\"name\":\"梁溪区\"},{\"name\":\"新吴区\"},{\"name\":\"江阴市\"},{\"name\":\"滨湖区\"},{\"name\":\"宜兴市\"},{\"name\":\"锡山区\"},{\"name\":\"惠山区\"}]},"
				+ "{\"name\":\"常州市\",\"districts\":[{\"name\":\"金坛区\"},{\"name\":\"溧阳市\"},{\"name\":\"新北区\"},{\"name\":\"武进区\"},{\"name\":\"钟楼区\"},{\"name\":\"天宁区\"}]},"
				+ "{\"name\":\"徐州市\",\"districts\":[{\"name\":\"新沂市\"},{\"name\":\"泉山区\"},{\"name\":\"铜山区\"},{\"name\":\"云龙区\"},{\"name\":\"鼓楼区\"},{\"name\":\"睢宁县\"},{\"name\":\"邳州市\"},{\"name\":\"沛县\"},{\"name\":\"丰县\"},{\"name\":\"贾汪区\"}]}"
				+ "]},"
				+ "{\"name\":\"浙江省\",\"districts\":["
				+ "{\"name\":\"舟山市\",\"districts\":[{\"name\":\"岱山县\"},{\"name\":\"嵊泗县\"},{\"name\":\"普陀区\"},{\"name\":\"定海区\"}]},"
				+ "{\"name\":\"嘉兴市\",\"districts\":[{\"name\":\"平湖市\"},{\"name\":\"南湖区\"},{\"name\":\"嘉善县\"},{\"name\":\"海盐县\"},{\"name\":\"桐乡市\"},{\"name\":\"秀洲区\"},{\"name\":\"海宁市\"}]},"
				+ "{\"name\":\"温州市\",\"districts\":[{\"name\":\"瑞安市\"},{\"name\":\"苍南县\"},{\"name\":\"洞头区\"},{\"name\":\"平阳县\"},{\"name\":\"龙港市\"},{\"name\":\"文成县\"},{\"name\":\"泰顺县\"},{\"name\":\"永嘉县\"},{\"name\":\"乐清市\"},{\"name\":\"鹿城区\"},{\"name\":\"瓯海区\"},{\"name\":\"龙湾区\"}]},"
				+ "{\"name\":\"台州市\",\"districts\":[{\"name\":\"路桥区\"},{\"name\":\"玉环市\"},{\"name\":\"椒江区\"},{\"name\":\"临海市\"},{\"name\":\"温岭市\"},{\"name\":\"三门县\"},{\"name\":\"天台县\"},{\"name\":\"黄岩区\"},{\"name\":\"仙居县\"}]},"
				+ "{\"name\":\"宁波市\",\"districts\":[{\"name\":\"北仑区\"},{\"name\":\"象山县\"},{\"name\":\"镇海区\"},{\"name\":\"江北区\"},{\"name\":\"奉化区\"},{\"name\":\"宁海县\"},{\"name\":\"海曙区\"},{\"name\":\"鄞州区\"},{\"name\":\"余姚市\"},{\"name\":\"慈溪市\"}]},"
				+ "{\"name\":\"丽水市\",\"districts\":[{\"name\":\"龙泉市\"},{\"name\":\"莲都区\"},{\"name\":\"松阳县\"},{\"name\":\"云和县\"},{\"name\":\"遂昌县\"},{\"name\":\"景宁畲族自治县\"},{\"name\":\"青田县\"},{\"name\":\"庆元县\"},{\"name\":\"缙云县\"}]},"
				+ "{\"name\":\"湖州市\",\"districts\":[{\"name\":\"德清县\"},{\"name\":\"南浔区\"},{\"name\":\"安吉县\"},{\"name\":\"长兴县\"},{\"name\":\"吴兴区\"}]},"
				+ "{\"name\":\"衢州市\",\"districts\":[{\"name\":\"常山县\"},{\"name\":\"开化县\"},{\"name\":\"柯城区\"},{\"name\":\"江山市\"},{\"name\":\"衢江区\"},{\"name\":\"龙游县\"}]},"
				+ "{\"name\":\"杭州市\",\"districts\":[{\"name\":\"上城区\"},{\"name\":\"富阳区\"},{\"name\":\"桐庐县\"},{\"name\":\"建德市\"},{\"name\":\"淳安县\"},{\"name\":\"滨江区\"},{\"name\":\"临安区\"},{\"name\":\"萧山区\"},{\"name\":\"江干区\"},{\"name\":\"余杭区\"},{\"name\":\"西湖区\"},{\"name\":\"拱墅区\"},{\"name\":\"下城区\"}]},"
				+ "{\"name\":\"金华市\",\"districts\":[{\"name\":\"浦江县\"},{\"name\":\"永康市\"},{\"name\":\"东阳市\"},{\"name\":\"武义县\"},{\"name\":\"兰溪市\"},{\"name\":\"磐安县\"},{\"name\":\"义乌市\"},{\"name\":\"金东区\"},{\"name\":\"婺城区\"}]},"
				+ "{\"name\":\"绍兴市\",\"districts\":[{\"name\":\"嵊州市\"},{\"name\":\"越城区\"},{\"name\":\"柯桥区\"},{\"name\":\"诸暨市\"},{\"name\":\"新昌县\"},{\"name\":\"上虞区\"}]}"
				+ "]},"
				+ "{\"name\":\"江西省\",\"districts\":["
				+ "{\"name\":\"抚州市\",\"districts\":[{\"name\":\"东乡区\"},{\"name\":\"崇仁县\"},{\"name\":\"资溪县\"},{\"name\":\"临川区\"},{\"name\":\"宜黄县\"},{\"name\":\"黎川县\"},{\"name\":\"南城县\"},{\"name\":\"金溪县\"},{\"name\":\"乐安县\"},{\"name\":\"南丰县\"},{\"name\":\"广昌县\"}]},"
				+ "{\"name\":\"九江市\",\"districts\":[{\"name\":\"彭泽县\"},{\"name\":\"湖口县\"},{\"name\":\"都昌县\"},{\"name\":\"柴桑区\"},{\"name\":\"武宁县\"},{\"name\":\"修水县\"},{\"name\":\"庐山市\"},{\"name\":\"濂溪区\"},{\"name\":\"浔阳区\"},{\"name\":\"永修县\"},{\"name\":\"共青城市\"},{\"name\":\"德安县\"},{\"name\":\"瑞昌市\"}]},"
				+ "{\"name\":\"赣州市\",\"districts\":[{\"name\":\"兴国县\"},{\"name\":\"宁都县\"},{\"name\":\"石城县\"},{\"name\":\"崇义县\"},{\"name\":\"于都县\"},{\"name\":\"寻乌县\"},{\"name\":\"大余县\"},{\"name\":\"安远县\"},{\"name\":\"全南县\"},{\"name\":\"瑞金市\"},{\"name\":\"会昌县\"},{\"name\":\"信丰县\"},{\"name\":\"上犹县\"},{\"name\":\"定南县\"},{\"name\":\"南康区\"},{\"name\":\"龙南县\"},{\"name\":\"赣县区\"},{\"name\":\"章贡区\"}]},"
				+ "{\"name\":\"鹰潭市\",\"districts\":[{\"name\":\"贵溪市\"},{\"name\":\"余江区\"},{\"name\":\"月湖区\"}]},"
				+ "{\"name\":\"景德镇市\",\"districts\":[{\"name\":\"浮梁县\"},{\"name\":\"珠山区\"},{\"name\":\"昌江区\"},{\"name\":\"乐平市\"}]},"
				+ "{\"name\":\"上饶市\",\"districts\":[{\"name\":\"婺源县\"},{\"name\":\"德兴市\"},{\"name\":\"余干县\"},{\"name\":\"横峰县\"},{\"name\":\"弋阳县\"},{\"name\":\"广丰区\"},{\"name\":\"铅山县\"},{\"name\":\"玉山县\"},{\"name\":\"鄱阳县\"},{\"name\":\"万年县\"},{\"name\":\"广信区\"},{\"name\":\"信州区\"}]},"
				+ "{\"name\":\"萍乡市\",\"districts\":[{\"name\":\"安源区\"},{\"name\":\"芦溪县\"},{\"name\":\"上栗县\"},{\"name\":\"莲花县\"},{\"name\":\"湘东区\"}]},"
				+ "{\"name\":\"宜春市\",\"districts\":[{\"name\":\"奉新县\"},{\"name\":\"宜丰县\"},{\"name\":\"高安市\"},{\"name\":\"丰城市\"},{\"name\":\"上高县\"},{\"name\":\"铜鼓县\"},{\"name\":\"袁州区\"},{\"name\":\"万载县\"},{\"name\":\"樟树市\"},{\"name\":\"靖安县\"}]},"
				+ "{\"name\":\"南昌市\",\"districts\":[{\"name\":\"进贤县\"},{\"name\":\"青云谱区\"},{\"name\":\"南昌县\"},{\"name\":\"西湖区\"},{\"name\":\"青山湖区\"},{\"name\":\"东湖区\"},{\"name\":\"新建区\"},{\"name\":\"红谷滩区\"},{\"name\":\"安义县\"}]},"
				+ "{\"name\":\"吉安市\",\"districts\":[{\"name\":\"吉安县\"},{\"name\":\"永丰县\"},{\"name\":\"吉水县\"},{\"name\":\"永新县\"},{\"name\":\"遂川县\"},{\"name\":\"吉州区\"},{\"name\":\"万安县\"},{\"name\":\"青原区\"},{\"name\":\"安福县\"},{\"name\":\"新干县\"},{\"name\":\"峡江县\"},{\"name\":\"井冈山市\"},{\"name\":\"泰和县\"}]},"
				+ "{\"name\":\"新余市\",\"districts\":[{\"name\":\"分宜县\"},{\"name\":\"渝水区\"}]}"
				+ "]},"
				+ "{\"name\":\"河北省\",\"districts\":["
				+ "{\"name\":\"唐山市\",\"districts\":[{\"name\":\"遵化市\"},{\"name\":\"迁西县\"},{\"name\":\"迁安市\"},{\"name\":\"滦南县\"},{\"name\":\"曹妃甸区\"},{\"name\":\"滦州市\"},{\"name\":\"乐亭县\"},{\"name\":\"玉田县\"},{\"name\":\"路南区\"},{\"name\":\"丰南区\"},{\"name\":\"路北区\"},{\"name\":\"丰润区\"},{\"name\":\"古冶区\"},{\"name\":\"开平区\"}]},"
				+ "{\"name\":\"廊坊市\",\"districts\":[{\"name\":\"大厂回族自治县\"},{\"name\":\"大城县\"},{\"name\":\"香河县\"},{\"name\":\"文安县\"},{\"name\":\"永清县\"},{\"name\":\"固安县\"},{\"name\":\"广阳区\"},{\"name\":\"三河市\"},{\"name\":\"安次区\"},{\"name\":\"霸州市\"}]},"
				+ "{\"name\":\"秦皇岛市\",\"districts\":[{\"name\":\"青龙满族自治县\"},{\"name\":\"卢龙县\"},{\"name\":\"山海关区\"},{\"name\":\"抚宁区\"},{\"name\":\"海港区\"},{\"name\":\"北戴河区\"},{\"name\":\"昌黎县\"}]},"
				+ "{\"name\":\"张家口市\",\"districts\":[{\"name\":\"张北县\"},{\"name\":\"康保县\"},{\"name\":\"沽源县\"},{\"name\":\"尚义县\"},{\"name\":\"崇礼区\"},{\"name\":\"万全区\"},{\"name\":\"赤城县\"},{\"name\":\"怀来县\"},{\"name\":\"下花园区\"},{\"name\":\"涿鹿县\"},{\"name\":\"宣化区\"},{\"name\":\"桥西区\"},{\"name\":\"桥东区\"},{\"name\":\"怀安县\"},{\"name\":\"蔚县\"},{\"name\":\"阳原县\"}]},"
				+ "{\"name\":\"沧州市\",\"districts\":[{\"name\":\"任丘市\"},{\"name\":\"献县\"},{\"name\":\"新华区\"},{\"name\":\"运河区\"},{\"name\":\"海兴县\"},{\"name\":\"南皮县\"},{\"name\":\"东光县\"},{\"name\":\"吴桥县\"},{\"name\":\"黄骅市\"},{\"name\":\"青县\"},{\"name\":\"沧县\"},{\"name\":\"泊头市\"},{\"name\":\"河间市\"},{\"name\":\"肃宁县\"},{\"name\":\"孟村回族自治县\"},{\"name\":\"盐山县\"}]},"
				+ "{\"name\":\"邯郸市\",\"districts\":[{\"name\":\"武安市\"},{\"name\":\"临漳县\"},{\"name\":\"魏县\"},{\"name\":\"峰峰矿区\"},{\"name\":\"肥乡区\"},{\"name\":\"涉县\"},{\"name\":\"鸡泽县\"},{\"name\":\"曲周县\"},{\"name\":\"磁县\"},{\"name\":\"复兴区\"},{\"name\":\"丛台区\"},{\"name\":\"永年区\"},{\"name\":\"邯山区\"},{\"name\":\"成安县\"},{\"name\":\"馆陶县\"},{\"name\":\"邱县\"},{\"name\":\"大名县\"},{\"name\":\"广平县\"}]},"
				+ "{\"name\":\"邢台市\",\"districts\":[{\"name\":\"内丘县\"},{\"name\":\"柏乡县\"},{\"name\":\"新河县\"},{\"name\":\"南和区\"},{\"name\":\"南宫市\"},{\"name\":\"平乡县\"},{\"name\":\"沙河市\"},{\"name\":\"广宗县\"},{\"name\":\"清河县\"},{\"name\":\"临城县\"},{\"name\":\"威县\"},{\"name\":\"临西县\"},{\"name\":\"宁晋县\"},{\"name\":\"隆尧县\"},{\"name\":\"任泽区\"},{\"name\":\"巨鹿县\"},{\"name\":\"信都区\"},{\"name\":\"襄都区\"}]},"
				+ "{\"name\":\"石家庄市\",\"districts\":[{\"name\":\"正定县\"},{\"name\":\"藁城区\"},{\"name\":\"平山县\"},{\"name\":\"灵寿县\"},{\"name\":\"无极县\"},{\"name\":\"高邑县\"},{\"name\":\"元氏县\"},{\"name\":\"赞皇县\"},{\"name\":\"桥西区\"},{\"name\":\"鹿泉区\"},{\"name\":\"裕华区\"},{\"name\":\"长安区\"},{\"name\":\"晋州市\"},{\"name\":\"井陉县\"},{\"name\":\"井陉矿区\"},{\"name\":\"辛集市\"},{\"name\":\"新乐市\"},{\"name\":\"新华区\"},{\"name\":\"深泽县\"},{\"name\":\"赵县\"},{\"name\":\"栾城区\"},{\"name\":\"行唐县\"}]},"
				+ "{\"name\":\"衡水市\",\"districts\":[{\"name\":\"武邑县\"},{\"name\":\"武强县\"},{\"name\":\"枣强县\"},{\"name\":\"桃城区\"},{\"name\":\"深州市\"},{\"name\":\"阜城县\"},{\"name\":\"安平县\"},{\"name\":\"饶阳县\"},{\"name\":\"冀州区\"},{\"name\":\"景县\"},{\"name\":\"故城县\"}]},"
				+ "{\"name\":\"保定市\",\"districts\":[{\"name\":\"涞源县\"},{\"name\":\"安新县\"},{\"name\":\"易县\"},{\"name\":\"徐水区\"},{\"name\":\"顺平县\"},{\"name\":\"高阳县\"},{\"name\":\"竞秀区\"},{\"name\":\"满城区\"},{\"name\":\"定州市\"},{\"name\":\"安国市\"},{\"name\":\"莲池区\"},{\"name\":\"涞水县\"},{\"name\":\"涿州市\"},{\"name\":\"博野县\"},{\"name\":\"蠡县\"},{\"name\":\"阜平县\"},{\"name\":\"清苑区\"},{\"name\":\"望都县\"},{\"name\":\"曲阳县\"},{\"name\":\"唐县\"},{\"name\":\"高碑店市\"},{\"name\":\"容城县\"},{\"name\":\"定兴县\"},{\"name\":\"雄县\"}]},"
				+ "{\"name\":\"承德市\",\"districts\":[{\"name\":\"围场满族蒙古族自治县\"},{\"name\":\"丰宁满族自治县\"},{\"name\":\"隆化县\"},{\"name\":\"宽城满族自治县\"},{\"name\":\"鹰手营子矿区\"},{\"name\":\"平泉市\"},{\"name\":\"兴隆县\"},{\"name\":\"滦平县\"},{\"name\":\"双滦区\"},{\"name\":\"双桥区\"},{\"name\":\"承德县\"}]}"
				+ "]},"
				+ "{\"name\":\"甘肃省\",\"districts\":["
				+ "{\"name\":\"金昌市\",\"districts\":[{\"name\":\"永昌县\"},{\"name\":\"金川区\"}]},"
				+ "{\"name\":\"白银市\",\"districts\":[{\"name\":\"靖远县\"},{\"name\":\"平川区\"},{\"name\":\"白银区\"},{\"name\":\"景泰县\"},{\"name\":\"会宁县\"}]},"
				+ "{\"name\":\"酒泉市\",\"districts\":[{\"name\":\"金塔县\"},{\"name\":\"肃北蒙古族自治县\"},{\"name\":\"玉门市\"},{\"name\":\"敦煌市\"},{\"name\":\"肃州区\"},{\"name\":\"瓜州县\"},{\"name\":\"阿克塞哈萨克族自治县\"}]},"
				+ "{\"name\":\"陇南市\",\"districts\":[{\"name\":\"礼县\"},{\"name\":\"宕昌县\"},{\"name\":\"武都区\"},{\"name\":\"康县\"},{\"name\":\"两当县\"},{\"name\":\"徽县\"},{\"name\":\"成县\"},{\"name\":\"文县\"},{\"name\":\"西和县\"}]},"
				+ "{\"name\":\"平凉市\",\"districts\":[{\"name\":\"灵台县\"},{\"name\":\"崆峒区\"},{\"name\":\"庄浪县\"},{\"name\":\"崇信县\"},{\"name\":\"静宁县\"},{\"name\":\"华亭市\"},{\"name\":\"泾川县\"}]},"
				+ "{\"name\":\"武威市\",\"districts\":[{\"name\":\"古浪县\"},{\"name\":\"凉州区\"},{\"name\":\"天祝藏族自治县\"},{\"name\":\"民勤县\"}]},"
				+ "{\"name\":\"兰州市\",\"districts\":[{\"name\":\"永登县\"},{\"name\":\"皋兰县\"},{\"name\":\"西固区\"},{\"name\":\"红古区\"},{\"name\":\"安宁区\"},{\"name\":\"城关区\"},{\"name\":\"七里河区\"},{\"name\":\"榆中县\"}]},"
				+ "{\"name\":\"嘉峪关市\",\"districts\":[{\"name\":\"峪泉镇\"},{\"name\":\"新城镇\"},{\"name\":\"文殊镇\"},{\"name\":\"雄关街道\"},{\"name\":\"钢城街道\"}]},"
				+ "{\"name\":\"甘南藏族自治州\",\"districts\":[{\"name\":\"卓尼县\"},{\"name\":\"夏河县\"},{\"name\":\"合作市\"},{\"name\":\"临潭县\"},{\"name\":\"玛曲县\"},{\"name\":\"迭部县\"},{\"name\":\"舟曲县\"},{\"name\":\"碌曲县\"}]},"
				+ "{\"name\":\"临夏回族自治州\",\"districts\":[{\"name\":\"积石山保安族东乡族撒拉族自治县\"},{\"name\":\"东乡族自治县\"},{\"name\":\"永靖县\"},{\"name\":\"临夏市\"},{\"name\":\"临夏县\"},{\"name\":\"广河县\"},{\"name\":\"和政县\"},{\"name\":\"康乐县\"}]},"
				+ "{\"name\":\"张掖市\",\"districts\":[{\"name\":\"高台县\"},{\"name\":\"肃南裕固族自治县\"},{\"name\":\"民乐县\"},{\"name\":\"山丹县\"},{\"name\":\"临泽县\"},{\"name\":\"甘州区\"}]},"
				+ "{\"name\":\"庆阳市\",\"districts\":[{\"name\":\"正宁县\"},{\"name\":\"镇原县\"},{\"name\":\"华池县\"},{\"name\":\"环县\"},{\"name\":\"宁县\"},{\"name\":\"西峰区\"},{\"name\":\"庆城县\"},{\"name\":\"合水县\"}]},"
				+ "{\"name\":\"定西市\",\"districts\":[{\"name\":\"渭源县\"},{\"name\":\"临洮县\"},{\"name\":\"岷县\"},{\"name\":\"漳县\"},{\"name\":\"安定区\"},{\"name\":\"陇西县\"},{\"name\":\"通渭县\"}]},"
				+ "{\"name\":\"天水市\",\"districts\":[{\"name\":\"甘谷县\"},{\"name\":\"秦安县\"},{\"name\":\"秦州区\"},{\"name\":\"麦积区\"},{\"name\":\"张家川回族自治县\"},{\"name\":\"清水县\"},{\"name\":\"武山县\"}]}"
				+ "]},"
				+ "{\"name\":\"四川省\",\"districts\":["
				+ "{\"name\":\"巴中市\",\"districts\":[{\"name\":\"巴州区\"},{\"name\":\"平昌县\"},{\"name\":\"通江县\"},{\"name\":\"南江县\"},{\"name\":\"恩阳区\"}]},"
				+ "{\"name\":\"成都市\",\"districts\":[{\"name\":\"彭州市\"},{\"name\":\"都江堰市\"},{\"name\":\"大邑县\"},{\"name\":\"蒲江县\"},{\"name\":\"青白江区\"},{\"name\":\"简阳市\"},{\"name\":\"崇州市\"},{\"name\":\"金堂县\"},{\"name\":\"邛崃市\"},{\"name\":\"新津区\"},{\"name\":\"温江区\"},{\"name\":\"郫都区\"},{\"name\":\"双流区\"},{\"name\":\"武侯区\"},{\"name\":\"金牛区\"},{\"name\":\"新都区\"},{\"name\":\"龙泉驿区\"},{\"name\":\"成华区\"},{\"name\":\"青羊区\"},{\"name\":\"锦江区\"}]},"
				+ "{\"name\":\"德阳市\",\"districts\":[{\"name\":\"什邡市\"},{\"name\":\"中江县\"},{\"name\":\"广汉市\"},{\"name\":\"旌阳区\"},{\"name\":\"罗江区\"},{\"name\":\"绵竹市\"}]},"
				+ "{\"name\":\"广元市\",\"districts\":[{\"name\":\"昭化区\"},{\"name\":\"剑阁县\"},{\"name\":\"朝天区\"},{\"name\":\"苍溪县\"},{\"name\":\"旺苍县\"},{\"name\":\"青川县\"},{\"name\":\"利州区\"}]},"
				+ "{\"name\":\"遂宁市\",\"districts\":[{\"name\":\"大英县\"},{\"name\":\"射洪市\"},{\"name\":\"蓬溪县\"},{\"name\":\"安居区\"},{\"name\":\"船山区\"}]},"
				+ "{\"name\":\"资阳市\",\"districts\":[{\"name\":\"安岳县\"},{\"name\":\"雁江区\"},{\"name\":\"乐至县\"}]},"
				+ "{\"name\":\"绵阳市\",\"districts\":[{\"name\":\"游仙区\"},{\"name\":\"梓潼县\"},{\"name\":\"三台县\"},{\"name\":\"江油市\"},{\"name\":\"盐亭县\"},{\"name\":\"北川羌族自治县\"},{\"name\":\"安州区\"},{\"name\":\"涪城区\"},{\"name\":\"平武县\"}]},"
				+ "{\"name\":\"广安市\",\"districts\":[{\"name\":\"邻水县\"},{\"name\":\"武胜县\"},{\"name\":\"广安区\"},{\"name\":\"华蓥市\"},{\"name\":\"前锋区\"},{\"name\":\"岳池县\"}]},"
				+ "{\"name\":\"达州市\",\"districts\":[{\"name\":\"大竹县\"},{\"name\":\"渠县\"},{\"name\":\"宣汉县\"},{\"name\":\"开江县\"},{\"name\":\"万源市\"},{\"name\":\"通川区\"},{\"name\":\"达川区\"}]},"
				+ "{\"name\":\"南充市\",\"districts\":[{\"name\":\"蓬安县\"},{\"name\":\"西充县\"},{\"name\":\"营山县\"},{\"name\":\"南部县\"},{\"name\":\"嘉陵区\"},{\"name\":\"仪陇县\"},{\"name\":\"高坪区\"},{\"name\":\"顺庆区\"},{\"name\":\"阆中市\"}]},"
				+ "{\"name\":\"内江市\",\"districts\":[{\"name\":\"资中县\"},{\"name\":\"东兴区\"},{\"name\":\"威远县\"},{\"name\":\"隆昌市\"},{\"name\":\"市中区\"}]},"
				+ "{\"name\":\"宜宾市\",\"districts\":[{\"name\":\"珙县\"},{\"name\":\"兴文县\"},{\"name\":\"长宁县\"},{\"name\":\"江安县\"},{\"name\":\"南溪区\"},{\"name\":\"翠屏区\"},{\"name\":\"高县\"},{\"name\":\"筠连县\"},{\"name\":\"屏山县\"},{\"name\":\"叙州区\"}]},"
				+ "{\"name\":\"泸州市\",\"districts\":[{\"name\":\"龙马潭区\"},{\"name\":\"泸县\"},{\"name\":\"纳溪区\"},{\"name\":\"叙永县\"},{\"name\":\"古蔺县\"},{\"name\":\"江阳区\"},{\"name\":\"合江县\"}]},"
				+ "{\"name\":\"阿坝藏族羌族自治州\",\"districts\":[{\"name\":\"阿坝县\"},{\"name\":\"黑水县\"},{\"name\":\"九寨沟县\"},{\"name\":\"理县\"},{\"name\":\"若尔盖县\"},{\"name\":\"金川县\"},{\"name\":\"红原县\"},{\"name\":\"汶川县\"},{\"name\":\"马尔康市\"},{\"name\":\"松潘县\"},{\"name\":\"茂县\"},{\"name\":\"小金县\"},{\"name\":\"壤塘县\"}]},"
				+ "{\"name\":\"自贡市\",\"districts\":[{\"name\":\"沿滩区\"},{\"name\":\"大安区\"},{\"name\":\"荣县\"},{\"name\":\"自流井区\"},{\"name\":\"富顺县\"},{\"name\":\"贡井区\"}]},"
				+ "{\"name\":\"雅安市\",\"districts\":[{\"name\":\"宝兴县\"},{\"name\":\"荥经县\"},{\"name\":\"石棉县\"},{\"name\":\"汉源县\"},{\"name\":\"天全县\"},{\"name\":\"雨城区\"},{\"name\":\"芦山县\"},{\"name\":\"名山区\"}]},"
				+ "{\"name\":\"眉山市\",\"districts\":[{\"name\":\"洪雅县\"},{\"name\":\"丹棱县\"},{\"name\":\"仁寿县\"},{\"name\":\"彭山区\"},{\"name\":\"青神县\"},{\"name\":\"东坡区\"}]},"
				+ "{\"name\":\"乐山市\",\"districts\":[{\"name\":\"沙湾区\"},{\"name\":\"夹江县\"},{\"name\":\"井研县\"},{\"name\":\"金口河区\"},{\"name\":\"犍为县\"},{\"name\":\"五通桥区\"},{\"name\":\"沐川县\"},{\"name\":\"峨边彝族自治县\"},{\"name\":\"马边彝族自治县\"},{\"name\":\"市中区\"},{\"name\":\"峨眉山市\"}]},"
				+ "{\"name\":\"攀枝花市\",\"districts\":[{\"name\":\"米易县\"},{\"name\":\"西区\"},{\"name\":\"盐边县\"},{\"name\":\"仁和区\"},{\"name\":\"东区\"}]},"
				+ "{\"name\":\"凉山彝族自治州\",\"districts\":[{\"name\":\"会理县\"},{\"name\":\"雷波县\"},{\"name\":\"喜德县\"},{\"name\":\"昭觉县\"},{\"name\":\"布拖县\"},{\"name\":\"西昌市\"},{\"name\":\"普格县\"},{\"name\":\"木里藏族自治县\"},{\"name\":\"冕宁县\"},{\"name\":\"会东县\"},{\"name\":\"越西县\"},{\"name\":\"甘洛县\"},{\"name\":\"美姑县\"},{\"name\":\"盐源县\"},{\"name\":\"金阳县\"},{\"name\":\"德昌县\"},{\"name\":\"宁南县\"}]},"
				+ "{\"name\":\"甘孜藏族自治州\",\"districts\":[{\"name\":\"甘孜县\"},{\"name\":\"石渠县\"},{\"name\":\"稻城县\"},{\"name\":\"新龙县\"},{\"name\":\"德格县\"},{\"name\":\"雅江县\"},{\"name\":\"白玉县\"},{\"name\":\"道孚县\"},{\"name\":\"巴塘县\"},{\"name\":\"炉霍县\"},{\"name\":\"康定市\"},{\"name\":\"理塘县\"},{\"name\":\"乡城县\"},{\"name\":\"九龙县\"},{\"name\":\"得荣县\"},{\"name\":\"色达县\"},{\"name\":\"丹巴县\"},{\"name\":\"泸定县\"}]}"
				+ "]},"
				+ "{\"name\":\"吉林省\",\"districts\":["
				+ "{\"name\":\"白城市\",\"districts\":[{\"name\":\"洮南市\"},{\"name\":\"大安市\"},{\"name\":\"通榆县\"},{\"name\":\"洮北区\"},{\"name\":\"镇赉县\"}]},"
				+ "{\"name\":\"长春市\",\"districts\":[{\"name\":\"德惠市\"},{\"name\":\"榆树市\"},{\"name\":\"双阳区\"},{\"name\":\"农安县\"},{\"name\":\"宽城区\"},{\"name\":\"九台区\"},{\"name\":\"绿园区\"},{\"name\":\"公主岭市\"},{\"name\":\"朝阳区\"},{\"name\":\"二道区\"},{\"name\":\"南关区\"}]},"
				+ "{\"name\":\"吉林市\",\"districts\":[{\"name\":\"丰满区\"},{\"name\":\"舒兰市\"},{\"name\":\"桦甸市\"},{\"name\":\"蛟河市\"},{\"name\":\"龙潭区\"},{\"name\":\"永吉县\"},{\"name\":\"磐石市\"},{\"name\":\"昌邑区\"},{\"name\":\"船营区\"}]},"
				+ "{\"name\":\"松原市\",\"districts\":[{\"name\":\"扶余市\"},{\"name\":\"宁江区\"},{\"name\":\"乾安县\"},{\"name\":\"前郭尔罗斯蒙古族自治县\"},{\"name\":\"长岭县\"}]},"
				+ "{\"name\":\"辽源市\",\"districts\":[{\"name\":\"西安区\"},{\"name\":\"东丰县\"},{\"name\":\"东辽县\"},{\"name\":\"龙山区\"}]},"
				+ "{\"name\":\"延边朝鲜族自治州\",\"districts\":[{\"name\":\"敦化市\"},{\"name\":\"珲春市\"},{\"name\":\"图们市\"},{\"name\":\"和龙市\"},{\"name\":\"汪清县\"},{\"name\":\"延吉市\"},{\"name\":\"安图县\"},{\"name\":\"龙井市\"}]},"
				+ "{\"name\":\"白山市\",\"districts\":[{\"name\":\"长白朝鲜族自治县\"},{\"name\":\"江源区\"},{\"name\":\"靖宇县\"},{\"name\":\"抚松县\"},{\"name\":\"浑江区\"},{\"name\":\"临江市\"}]},"
				+ "{\"name\":\"通化市\",\"districts\":[{\"name\":\"通化县\"},{\"name\":\"二道江区\"},{\"name\":\"东昌区\"},{\"name\":\"柳河县\"},{\"name\":\"梅河口市\"},{\"name\":\"辉南县\"},{\"name\":\"集安市\"}]},"
				+ "{\"name\":\"四平市\",\"districts\":[{\"name\":\"铁东区\"},{\"name\":\"双辽市\"},{\"name\":\"伊通满族自治县\"},{\"name\":\"梨树县\"},{\"name\":\"铁西区\"}]}"
				+ "]},"
				+ "{\"name\":\"天津市\",\"districts\":["
				+ "{\"name\":\"天津城区\",\"districts\":[{\"name\":\"河东区\"},{\"name\":\"河北区\"},{\"name\":\"和平区\"},{\"name\":\"宝坻区\"},{\"name\":\"东丽区\"},{\"name\":\"津南区\"},{\"name\":\"滨海新区\"},{\"name\":\"静海区\"},{\"name\":\"蓟州区\"},{\"name\":\"武清区\"},{\"name\":\"南开区\"},{\"name\":\"河西区\"},{\"name\":\"宁河区\"},{\"name\":\"红桥区\"},{\"name\":\"北辰区\"},{\"name\":\"西青区\"}]}"
				+ "]},"
				+ "{\"name\":\"山西省\",\"districts\":["
				+ "{\"name\":\"运城市\",\"districts\":[{\"name\":\"万荣县\"},{\"name\":\"临猗县\"},{\"name\":\"闻喜县\"},{\"name\":\"盐湖区\"},{\"name\":\"芮城县\"},{\"name\":\"夏县\"},{\"name\":\"平陆县\"},{\"name\":\"永济市\"},{\"name\":\"绛县\"},{\"name\":\"垣曲县\"},{\"name\":\"新绛县\"},{\"name\":\"稷山县\"},{\"name\":\"河津市\"}]},"
				+ "{\"name\":\"临汾市\",\"districts\":[{\"name\":\"古县\"},{\"name\":\"安泽县\"},{\"name\":\"大宁县\"},{\"name\":\"汾西县\"},{\"name\":\"隰县\"},{\"name\":\"吉县\"},{\"name\":\"侯马市\"},{\"name\":\"永和县\"},{\"name\":\"霍州市\"},{\"name\":\"乡宁县\"},{\"name\":\"曲沃县\"},{\"name\":\"蒲县\"},{\"name\":\"浮山县\"},{\"name\":\"襄汾县\"},{\"name\":\"洪洞县\"},{\"name\":\"尧都区\"},{\"name\":\"翼城县\"}]},"
				+ "{\"name\":\"太原市\",\"districts\":[{\"name\":\"万柏林区\"},{\"name\":\"晋源区\"},{\"name\":\"尖草坪区\"},{\"name\":\"娄烦县\"},{\"name\":\"杏花岭区\"},{\"name\":\"迎泽区\"},{\"name\":\"阳曲县\"},{\"name\":\"清徐县\"},{\"name\":\"小店区\"},{\"name\":\"古交市\"}]},"
				+ "{\"name\":\"阳泉市\",\"districts\":[{\"name\":\"平定县\"},{\"name\":\"郊区\"},{\"name\":\"矿区\"},{\"name\":\"盂县\"},{\"name\":\"城区\"}]},"
				+ "{\"name\":\"朔州市\",\"districts\":[{\"name\":\"平鲁区\"},{\"name\":\"右玉县\"},{\"name\":\"朔城区\"},{\"name\":\"应县\"},{\"name\":\"山阴县\"},{\"name\":\"怀仁市\"}]},"
				+ "{\"name\":\"忻州市\",\"districts\":[{\"name\":\"偏关县\"},{\"name\":\"静乐县\"},{\"name\":\"原平市\"},{\"name\":\"岢岚县\"},{\"name\":\"代县\"},{\"name\":\"五寨县\"},{\"name\":\"宁武县\"},{\"name\":\"河曲县\"},{\"name\":\"五台县\"},{\"name\":\"定襄县\"},{\"name\":\"忻府区\"},{\"name\":\"保德县\"},{\"name\":\"神池县\"},{\"name\":\"繁峙县\"}]},"
				+ "{\"name\":\"晋中市\",\"districts\":[{\"name\":\"昔阳县\"},{\"name\":\"和顺县\"},{\"name\":\"寿阳县\"},{\"name\":\"左权县\"},{\"name\":\"榆社县\"},{\"name\":\"介休市\"},{\"name\":\"灵石县\"},{\"name\":\"榆次区\"},{\"name\":\"祁县\"},{\"name\":\"太谷区\"},{\"name\":\"平遥县\"}]},"
				+ "{\"name\":\"吕梁市\",\"districts\":[{\"name\":\"交口县\"},{\"name\":\"方山县\"},{\"name\":\"岚县\"},{\"name\":\"临县\"},{\"name\":\"离石区\"},{\"name\":\"柳林县\"},{\"name\":\"中阳县\"},{\"name\":\"兴县\"},{\"name\":\"石楼县\"},{\"name\":\"交城县\"},{\"name\":\"文水县\"},{\"name\":\"汾阳市\"},{\"name\":\"孝义市\"}]},"
				+ "{\"name\":\"大同市\",\"districts\":[{\"name\":\"浑源县\"},{\"name\":\"灵丘县\"},{\"name\":\"广灵县\"},{\"name\":\"阳高县\"},{\"name\":\"云州区\"},{\"name\":\"云冈区\"},{\"name\":\"平城区\"},{\"name\":\"天镇县\"},{\"name\":\"新荣区\"},{\"name\":\"左云县\"}]},"
				+ "{\"name\":\"长治市\",\"districts\":[{\"name\":\"潞城区\"},{\"name\":\"长子县\"},{\"name\":\"黎城县\"},{\"name\":\"上党区\"},{\"name\":\"屯留区\"},{\"name\":\"沁源县\"},{\"name\":\"平顺县\"},{\"name\":\"襄垣县\"},{\"name\":\"潞州区\"},{\"name\":\"沁县\"},{\"name\":\"武乡县\"},{\"name\":\"壶关县\"}]},"
				+ "{\"name\":\"晋城市\",\"districts\":[{\"name\":\"高平市\"},{\"name\":\"城区\"},{\"name\":\"泽州县\"},{\"name\":\"沁水县\"},{\"name\":\"阳城县\"},{\"name\":\"陵川县\"}]}"
				+ "]},"
				+ "{\"name\":\"云南省\",\"districts\":["
				+ "{\"name\":\"昭通市\",\"districts\":[{\"name\":\"水富市\"},{\"name\":\"绥江县\"},{\"name\":\"威信县\"},{\"name\":\"永善县\"},{\"name\":\"大关县\"},{\"name\":\"巧家县\"},{\"name\":\"昭阳区\"},{\"name\":\"盐津县\"},{\"name\":\"鲁甸县\"},{\"name\":\"彝良县\"},{\"name\":\"镇雄县\"}]},"
				+ "{\"name\":\"红河哈尼族彝族自治州\",\"districts\":[{\"name\":\"泸西县\"},{\"name\":\"弥勒市\"},{\"name\":\"建水县\"},{\"name\":\"石屏县\"},{\"name\":\"开远市\"},{\"name\":\"个旧市\"},{\"name\":\"蒙自市\"},{\"name\":\"红河县\"},{\"name\":\"屏边苗族自治县\"},{\"name\":\"绿春县\"},{\"name\":\"元阳县\"},{\"name\":\"金平苗族瑶族傣族自治县\"},{\"name\":\"河口瑶族自治县\"}]},"
				+ "{\"name\":\"曲靖市\",\"districts\":[{\"name\":\"会泽县\"},{\"name\":\"马龙区\"},{\"name\":\"罗平县\"},{\"name\":\"师宗县\"},{\"name\":\"陆良县\"},{\"name\":\"宣威市\"},{\"name\":\"富源县\"},{\"name\":\"麒麟区\"},{\"name\":\"沾益区\"}]},"
				+ "{\"name\":\"怒江傈僳族自治州\",\"districts\":[{\"name\":\"贡山独龙族怒族自治县\"},{\"name\":\"福贡县\"},{\"name\":\"兰坪白族普米族自治县\"},{\"name\":\"泸水市\"}]},"
				+ "{\"name\":\"玉溪市\",\"districts\":[{\"name\":\"易门县\"},{\"name\":\"澄江市\"},{\"name\":\"峨山彝族自治县\"},{\"name\":\"华宁县\"},{\"name\":\"新平彝族傣族自治县\"},{\"name\":\"江川区\"},{\"name\":\"红塔区\"},{\"name\":\"通海县\"},{\"name\":\"元江哈尼族彝族傣族自治县\"}]},"
				+ "{\"name\":\"保山市\",\"districts\":[{\"name\":\"腾冲市\"},{\"name\":\"隆阳区\"},{\"name\":\"昌宁县\"},{\"name\":\"施甸县\"},{\"name\":\"龙陵县\"}]},"
				+ "{\"name\":\"大理白族自治州\",\"districts\":[{\"name\":\"剑川县\"},{\"name\":\"鹤庆县\"},{\"name\":\"洱源县\"},{\"name\":\"宾川县\"},{\"name\":\"云龙县\"},{\"name\":\"大理市\"},{\"name\":\"祥云县\"},{\"name\":\"漾濞彝族自治县\"},{\"name\":\"永平县\"},{\"name\":\"巍山彝族回族自治县\"},{\"name\":\"弥渡县\"},{\"name\":\"南涧彝族自治县\"}]},"
				+ "{\"name\":\"丽江市\",\"districts\":[{\"name\":\"玉龙纳西族自治县\"},{\"name\":\"古城区\"},{\"name\":\"宁蒗彝族自治县\"},{\"name\":\"永胜县\"},{\"name\":\"华坪县\"}]},"
				+ "{\"name\":\"迪庆藏族自治州\",\"districts\":[{\"name\":\"德钦县\"},{\"name\":\"香格里拉市\"},{\"name\":\"维西傈僳族自治县\"}]},"
				+ "{\"name\":\"西双版纳傣族自治州\",\"districts\":[{\"name\":\"景洪市\"},{\"name\":\"勐海县\"},{\"name\":\"勐腊县\"}]},"
				+ "{\"name\":\"昆明市\",\"districts\":[{\"name\":\"东川区\"},{\"name\":\"寻甸回族彝族自治县\"},{\"name\":\"五华区\"},{\"name\":\"西山区\"},{\"name\":\"宜良县\"},{\"name\":\"石林彝族自治县\"},{\"name\":\"呈贡区\"},{\"name\":\"晋宁区\"},{\"name\":\"安宁市\"},{\"name\":\"富民县\"},{\"name\":\"禄劝彝族苗族自治县\"},{\"name\":\"官渡区\"},{\"name\":\"盘龙区\"},{\"name\":\"嵩明县\"}]},"
				+ "{\"name\":\"普洱市\",\"districts\":[{\"name\":\"景东彝族自治县\"},{\"name\":\"镇沅彝族哈尼族拉祜族自治县\"},{\"name\":\"墨江哈尼族自治县\"},{\"name\":\"景谷傣族彝族自治县\"},{\"name\":\"宁洱哈尼族彝族自治县\"},{\"name\":\"思茅区\"},{\"name\":\"西盟佤族自治县\"},{\"name\":\"澜沧拉祜族自治县\"},{\"name\":\"江城哈尼族彝族自治县\"},{\"name\":\"孟连傣族拉祜族佤族自治县\"}]},"
				+ "{\"name\":\"文山壮族苗族自治州\",\"districts\":[{\"name\":\"丘北县\"},{\"name\":\"广南县\"},{\"name\":\"砚山县\"},{\"name\":\"西畴县\"},{\"name\":\"文山市\"},{\"name\":\"麻栗坡县\"},{\"name\":\"马关县\"},{\"name\":\"富宁县\"}]},"
				+ "{\"name\":\"楚雄彝族自治州\",\"districts\":[{\"name\":\"大姚县\"},{\"name\":\"元谋县\"},{\"name\":\"姚安县\"},{\"name\":\"牟定县\"},{\"name\":\"南华县\"},{\"name\":\"禄丰县\"},{\"name\":\"楚雄市\"},{\"name\":\"双柏县\"},{\"name\":\"武定县\"},{\"name\":\"永仁县\"}]},"
				+ "{\"name\":\"临沧市\",\"districts\":[{\"name\":\"凤庆县\"},{\"name\":\"云县\"},{\"name\":\"永德县\"},{\"name\":\"镇康县\"},{\"name\":\"临翔区\"},{\"name\":\"耿马傣族佤族自治县\"},{\"name\":\"双江拉祜族佤族布朗族傣族自治县\"},{\"name\":\"沧源佤族自治县\"}]},"
				+ "{\"name\":\"德宏傣族景颇族自治州\",\"districts\":[{\"name\":\"盈江县\"},{\"name\":\"梁河县\"},{\"name\":\"陇川县\"},{\"name\":\"芒市\"},{\"name\":\"瑞丽市\"}]}"
				+ "]},"
				+ "{\"name\":\"北京市\",\"districts\":["
				+ "{\"name\":\"北京城区\",\"districts\":[{\"name\":\"延庆区\"},{\"name\":\"怀柔区\"},{\"name\":\"门头沟区\"},{\"name\":\"顺义区\"},{\"name\":\"平谷区\"},{\"name\":\"昌平区\"},{\"name\":\"东城区\"},{\"name\":\"朝阳区\"},{\"name\":\"海淀区\"},{\"name\":\"石景山区\"},{\"name\":\"房山区\"},{\"name\":\"丰台区\"},{\"name\":\"西城区\"},{\"name\":\"大兴区\"},{\"name\":\"通州区\"},{\"name\":\"密云区\"}]}"
				+ "]}"
				+ "]}";

		// fromJson creates a DistrictResponse and fills the districts tree by reflection. Fields
		// with no matching key keep their default values. Malformed JSON makes Gson throw here,
		// before any flattening method runs.
		DistrictResponse response =  new Gson().fromJson(json, DistrictResponse.class);

		// Prints the top-level names as a JSON array in input order, starting with "湖南省".
		System.out.println(response.getProvince());

		// Prints the top-level-to-second-level object. Its key order comes from the HashMap, not
		// from the JSON.
		System.out.println(response.getCity());

		// Prints the second-level-to-leaf object built across all 17 top-level entries. It has the
		// same key-ordering and last-name-wins behaviour as getCity's output, but across cities
		// instead of provinces.
		System.out.println(response.getDistrict());
	}
}
