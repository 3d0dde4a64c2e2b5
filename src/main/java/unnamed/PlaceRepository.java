/*
 * Stores and reads places, categories, cities, addresses and opening hours through several DAOs.
 * savePlaces converts each place DTO into a FullPlace, then writes the place row and, for places
 * not flagged deleted, its category links, networks, addresses and hours, each stamped with the
 * place id. On the read side, missing category names are filled from the category table, and
 * queryNearby builds a raw SQL string from search options, runs it, then sorts and pages the rows
 * in memory. Methods that return an Observable or Completable wrap their work in fromCallable, so
 * nothing runs until subscription.
 */
package unnamed;

import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class PlaceRepository {

	public final PlaceDao placeDao;
	public final EntryCache categoriesDao;
	public final NetworkDao networksDao;
	public final AddressDao addressDao;
	/**
	 * Opening-hour rows reach storage through this callback's onItemsLoaded in saveOpenHours.
	 */
	public final ItemsCallback openHoursDao;
	public final CityDao cityDao;

	/**
	 * Every DAO must be non-null; the address DAO parameter is stored as addressDao.
	 */
	public PlaceRepository(PlaceDao placeDao, EntryCache categoriesDao, NetworkDao networksDao, AddressDao addressByLanguageDao, ItemsCallback openHoursDao, CityDao cityDao) {
		Intrinsics.checkNotNullParameter(placeDao, "placeDao");
		Intrinsics.checkNotNullParameter(categoriesDao, "categoriesDao");
		Intrinsics.checkNotNullParameter(networksDao, "networksDao");
		Intrinsics.checkNotNullParameter(addressByLanguageDao, "addressByLanguageDao");
		Intrinsics.checkNotNullParameter(openHoursDao, "openHoursDao");
		Intrinsics.checkNotNullParameter(cityDao, "cityDao");
		this.placeDao = placeDao;
		this.categoriesDao = categoriesDao;
		this.networksDao = networksDao;
		this.addressDao = addressByLanguageDao;
		this.openHoursDao = openHoursDao;
		this.cityDao = cityDao;
	}

	/**
	 * Stores each given category and its subcategories in the category table.
	 */
	public final void saveCategories(List<? extends CategoryDTO> categories) {
		Intrinsics.checkNotNullParameter(categories, "categories");
		// collectionSizeOrDefault presizes to the list size; an empty list inserts nothing.
		List<CategoryRelation> relations = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));

		for (CategoryDTO category : categories) {
			CategoryRelation relation = new CategoryRelation(category);
			relations.add(relation);
		}

		// Each parent category is inserted before its subcategories.
		for (CategoryRelation relation : relations) {
			Category category = relation.getCategory();
			List<Category> subs = relation.getSubcategories();
			this.categoriesDao.insert(category);
			this.categoriesDao.insertAll(subs);
		}
	}

	public final void saveCity(City city, Long isSelected) {
		Intrinsics.checkNotNullParameter(city, "city");
		this.cityDao.insert(new CityEntity(city, isSelected));
	}

	/**
	 * Replaces a place's addresses: existing rows for the place id are deleted, then copies are
	 * inserted. An empty list therefore leaves the place with no addresses.
	 */
	public final void saveAddresses(PlaceEntity place, List<AddressEntity> addresses) {
		this.addressDao.deleteByPlaceId(place.getPlaceId());
		AddressDao dao = this.addressDao;
		List<AddressEntity> copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addresses, 10));

		for (AddressEntity address : addresses) {
			// In Kotlin's copy$default the mask 63 sets the first six bits, so those fields keep
			// the source values and only the seventh argument, the place id, is applied.
			AddressEntity copy = AddressEntity.copy$default(address, 0L, null, null, null, null, null, place.getPlaceId(), 63, null);
			copies.add(copy);
		}

		dao.insertAll(copies);
	}

	/**
	 * Deletes every category link of the place, then inserts one PlaceNetworkCrossRef per given
	 * category, pairing the place id with that category's id.
	 */
	public final void replaceNetworks(PlaceEntity place, List<Category> networks) {
		this.placeDao.deleteCategoryLinksByPlaceId(place.getPlaceId());

		for (Category network : networks) {
			PlaceNetworkCrossRef crossRef = new PlaceNetworkCrossRef(place.getPlaceId(), network.getCategoryId());
			this.placeDao.insertPlaceCategory(crossRef);
		}

	}

	/**
	 * Each entity is inserted through networksDao, and the link uses the id that insert returns
	 * rather than any id carried by the entity. Existing links are not deleted here.
	 */
	public final void savePlaceCategoryLinks(PlaceEntity place, List<CategoryEntity2> categories) {
		for (CategoryEntity2 category : categories) {
			long categoryId = this.networksDao.insert(category);
			PlaceCategoryCrossRef crossRef = new PlaceCategoryCrossRef(place.getPlaceId(), categoryId);
			this.placeDao.insertPlaceNetwork(crossRef);
		}

	}

	/**
	 * No old rows are deleted here; the stamped copies go to onItemsLoaded in a single call.
	 */
	public final void saveOpenHours(PlaceEntity place, List<OpenHour> openHours) {
		ItemsCallback dao = this.openHoursDao;
		List<OpenHour> copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(openHours, 10));

		for (OpenHour openHour : openHours) {
			// Mask 31 keeps the first five fields from the source and applies only the sixth
			// argument, the place id.
			OpenHour copy = OpenHour.copy$default(openHour, 0L, null, null, null, 0, place.getPlaceId(), 31, null);
			copies.add(copy);
		}

		dao.onItemsLoaded(copies);
	}

	/**
	 * Deleted places only update the place row (its deleted flag) and leave its links, addresses
	 * and opening hours untouched; the others are inserted and all related rows rewritten.
	 */
	public final void savePlaces(List<? extends Place3> places) {
		Intrinsics.checkNotNullParameter(places, "places");
		List<FullPlace> fullPlaces = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(places, 10));

		// Every DTO is converted before the first write, so a failing conversion stops the batch
		// before anything is stored.
		for (Place3 place : places) {
			FullPlace fullPlace = new FullPlace(place);
			fullPlaces.add(fullPlace);
		}

		Iterator iterator = fullPlaces.iterator();

		while (iterator.hasNext()) {
			FullPlace fullPlace = (FullPlace) iterator.next();
			if (fullPlace.getPlace().isDeleted()) {
				this.placeDao.update(fullPlace.getPlace());
			} else {
				this.placeDao.insertPlace(fullPlace.getPlace());
				PlaceEntity entity = fullPlace.getPlace();
				Iterable relations = fullPlace.getCategories();
				// Only each relation's parent category is collected, so subcategories get no place
				// link here.
				Collection categoryEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(relations, 10));
				Iterator relationIterator = relations.iterator();

				while (relationIterator.hasNext()) {
					CategoryRelation relation = (CategoryRelation) relationIterator.next();
					Category category = relation.getCategory();
					categoryEntities.add(category);
				}

				List categoryList = (List) categoryEntities;
				// Category links are replaced; networks are stored and linked below.
				this.replaceNetworks(entity, categoryList);
				this.savePlaceCategoryLinks(fullPlace.getPlace(), fullPlace.getNetworks());
				this.saveAddresses(fullPlace.getPlace(), fullPlace.getAddresses());
				this.saveOpenHours(fullPlace.getPlace(), fullPlace.getOpenHours());
			}
		}

	}

	/**
	 * Names top-level categories first, then each one's subcategories. A null category list is
	 * treated as empty, and a null subcategory list is skipped.
	 */
	public final void fillPlaceCategories(Place3 place) {
		Intrinsics.checkNotNullParameter(place, "place");
		List categoryDtos = place.getCategoryDTOS();
		List categories;
		if ((categories = categoryDtos) == null) {
			categories = CollectionsKt.emptyList();
		}

		this.fillCategories(categories);
		List allCategories = place.getCategoryDTOS();
		if (allCategories != null) {
			Iterator iterator = allCategories.iterator();

			while (iterator.hasNext()) {
				CategoryDTO category = (CategoryDTO) iterator.next();
				List subCategories = category.getSubcategories();
				if (subCategories != null) {
					this.fillCategories(subCategories);
				}
			}
		}

	}

	/**
	 * Fills categories in place on each element and returns the same list instance, not a copy.
	 */
	public final List<Place3> fillPlacesCategories(List<? extends Place3> places) {
		Intrinsics.checkNotNullParameter(places, "places");
		Iterator iterator = places.iterator();

		while (iterator.hasNext()) {
			Place3 place = (Place3) iterator.next();
			this.fillPlaceCategories(place);
		}

		return (List<Place3>) places;
	}

	/**
	 * When a stored row exists, its name and alias are copied onto the DTO; otherwise the DTO is
	 * left unchanged. A null id fails the not-null check and throws.
	 */
	public final void fillCategory(CategoryDTO category) {
		EntryCache dao = this.categoriesDao;
		String id = category.getId();
		Intrinsics.checkNotNullExpressionValue(id, "category.id");
		Category entity = dao.getCategory(id);
		if (entity != null) {
			category.setName(entity.getName());
			category.setAlias(entity.getAlias());
		}

	}

	public final void fillCategories(List<? extends CategoryDTO> categories) {
		int index = 0;
		Iterator iterator = categories.iterator();

		while (iterator.hasNext()) {
			Object item = iterator.next();
			int current = index++;
			// index overflow guard
			if (current < 0) {
				CollectionsKt.throwIndexOverflow();
			}

			CategoryDTO category = (CategoryDTO) item;
			// Only unnamed entries are looked up, so already named categories cost no query.
			if (category.getName() == null) {
				this.fillCategory(category);
			}
		}

	}

	public final void clearCategories() {
		this.categoriesDao.deleteAll();
	}

	public final int countCategories() {
		return this.categoriesDao.getCount();
	}

	public final int countCities() {
		return this.cityDao.count();
	}

	/**
	 * Deferred until subscription. An unknown hash completes without change; a known one deletes
	 * the city row and then the places stored under that hash.
	 */
	public final Completable deleteCity(String cityHash) {
		Intrinsics.checkNotNullParameter(cityHash, "cityHash");
		Callable callable = () -> {
			Intrinsics.checkNotNullParameter(cityHash, "$cityHash");
			CityEntity cityEntity = this.findCity(cityHash);
			if (cityEntity != null) {
				CityEntity city = cityEntity;
				this.cityDao.delete(city);
				this.placeDao.deleteByCityHash(cityHash);
			}

			return Unit.INSTANCE;
		};
		Completable completable = Completable.fromCallable(callable);
		Intrinsics.checkNotNullExpressionValue(completable, "fromCallable {\n         \u2026)\n            }\n        }");
		return completable;
	}

	/**
	 * Runs at once, unlike deleteCity; with no selected city it does nothing.
	 */
	public final void removeSelectedCity() {
		CityEntity cityEntity = this.cityDao.getSelected();
		if (cityEntity != null) {
			CityEntity city = cityEntity;
			this.cityDao.delete(city);
			this.placeDao.deleteByCityHash(city.getCityHash());
		}
	}

	/**
	 * Deferred until subscription; removes the place row by id, then emits the event
	 * ResponseFactory builds from the place and 0.
	 */
	public final Observable<PlaceEvent> removePlace(Place3 place) {
		Intrinsics.checkNotNullParameter(place, "place");
		Callable callable = () -> {
			Intrinsics.checkNotNullParameter(place, "$place");
			String id = place.getId();
			Intrinsics.checkNotNullExpressionValue(id, "place.id");
			this.placeDao.remove(id);
			return ResponseFactory.getInstance().buildUserResponse(place, 0);
		};
		Observable observable = Observable.fromCallable(callable);
		Intrinsics.checkNotNullExpressionValue(observable, "fromCallable {\n         \u2026Event(place, 0)\n        }");
		return observable;
	}

	/**
	 * Converts each stored relation for the place into a DTO and returns a new mutable list.
	 */
	public final List<CategoryDTO> getPlaceCategories(String placeId) {
		Iterable relations = this.categoriesDao.findEntries(placeId);
		Collection categories = new ArrayList(CollectionsKt.collectionSizeOrDefault(relations, 10));

		for (Object item : relations) {
			CategoryRelation relation = (CategoryRelation) item;
			CategoryDTO dto = relation.toDto();
			categories.add(dto);
		}

		return CollectionsKt.toMutableList(categories);
	}

	/**
	 * A null hash returns null without a query.
	 */
	public final CityEntity findCity(String cityHash) {
		return cityHash != null ? this.cityDao.findByHash(cityHash) : null;
	}

	public final Observable<List<CityEntity>> observeCities() {
		Callable callable = () -> {
			return this.cityDao.list();
		};
		Observable observable = Observable.fromCallable(callable);
		Intrinsics.checkNotNullExpressionValue(observable, "fromCallable {\n         \u2026 cityDao.list()\n        }");
		return observable;
	}

	/**
	 * Converts each row from getPopularCategories into a DTO, in the order the DAO returns them.
	 */
	public final List<CategoryDTO> getAllCategories() {
		Iterable relations = this.categoriesDao.getPopularCategories();
		Collection categories = new ArrayList(CollectionsKt.collectionSizeOrDefault(relations, 10));

		for (Object item : relations) {
			CategoryRelation relation = (CategoryRelation) item;
			CategoryDTO dto = relation.toDto();
			categories.add(dto);
		}

		return (List) categories;
	}

	/**
	 * Builds a SELECT over Place with optional joins and conditions taken from op, runs it as a
	 * raw Room query, and turns the rows into DTOs, which are then sorted and wrapped in a page
	 * response. A null op leaves only the distance bound and paging; params and codeResult must be
	 * non-null.
	 */
	public final NearbyResponse queryNearby(OperationType op, PlaceSearchQuery params, EventCodeResult codeResult) {
		Intrinsics.checkNotNullParameter(params, "params");
		Intrinsics.checkNotNullParameter(codeResult, "codeResult");
		int limit = params.getLimit();

		Number page = params.getPage();
		Intrinsics.checkNotNullExpressionValue(page, "params.page");
		int offset;
		// Pages start at 1: page 3 with limit 20 gives offset 40. A page of 0 or below is written
		// back to params as 1 and starts at offset 0.
		if (page.intValue() > 0) {
			offset = (params.getPage().intValue() - 1) * limit;
		} else {
			params.setPage(1);
			offset = 0;
		}

		boolean hasOpenFilter;
		List<String> filters;
		if (op != null && (filters = op.getFilters()) != null) {
			hasOpenFilter = filters.contains("open");
		} else {
			hasOpenFilter = false;
		}

		boolean hasCategoryFilter;
		// A selected category forces the category join even when the list is empty; without one,
		// the list must be non-empty.
		if ((op == null ? null : op.getCategorySelected()) == null) {
			Collection categories = op == null ? null : op.getCategories();
			hasCategoryFilter = categories != null && !categories.isEmpty();
		} else {
			hasCategoryFilter = true;
		}

		StringBuilder queryBuilder = new StringBuilder("SELECT * FROM Place as P");
		if (hasOpenFilter) {
			queryBuilder.append(" JOIN OpenHour as OH ON OH.placeId = P.placeId");
		}

		if (hasCategoryFilter) {
			queryBuilder.append(" JOIN JoinPlaceWithCategory as C ON C.placeId = P.placeId");
		}

		// Every query keeps only places with a distance below 2.0, and the float is appended as
		// text, giving " WHERE P.distance < 2.0".
		queryBuilder.append(Intrinsics.stringPlus(" WHERE P.distance < ", Float.valueOf(2.0F)));
		if (op != null) {
			CharSequence query = op.getQuery();
			if (query != null && query.length() != 0) {
				// quotes are doubled so the search text stays inside the SQL literal
				queryBuilder.append(" AND P.name LIKE '%" + op.getQuery().toString().replace("'", "''") + "%'");
			}

			// These conditions use the OH alias, so they are added only when the join above was
			// added.
			if (hasOpenFilter) {
				this.appendOpenHoursFilter(queryBuilder);
			}

			if (op.getFilters() != null) {
				if (op.getFilters().contains("private")) {
					queryBuilder.append(" AND P.isPublic = false");
				}

				if (op.getFilters().contains("saved")) {
					queryBuilder.append(" AND P.bookMark = true");
				}
			}

			// Added after the other conditions because the list form ends with GROUP BY, which
			// must follow WHERE and come before ORDER BY and LIMIT.
			if (hasCategoryFilter) {
				this.appendCategoryFilter(op, queryBuilder);
			}

			// With "rating", the ORDER BY decides which rows fall on the page; the returned rows
			// are still re-sorted by distance below.
			if (Intrinsics.areEqual(op.getSortBy(), "rating")) {
				queryBuilder.append(" ORDER BY P.averageRating DESC");
			}
		}

		queryBuilder.append(" LIMIT " + limit + " OFFSET " + offset);
		// The argument count is 0 because all values are written into the SQL text.
		RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(queryBuilder.toString(), 0);
		Intrinsics.checkNotNullExpressionValue(sqlQuery, "acquire(queryBuilder.toString(), 0)");
		Iterable fullPlaces = this.placeDao.queryPlaces(sqlQuery);
		List<Place3> rawResponse = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fullPlaces, 10));

		for (Object item : fullPlaces) {
			rawResponse.add(((FullPlace) item).toDto());
		}

		// The total counts only the rows of this page, so a next page is offered only if this
		// page is full.
		int totalAmount = rawResponse.size();
		// Example: limit 20 and 20 rows on page 2 give nextPage 3, while 19 rows give null.
		Integer nextPage = totalAmount >= limit ? (params.getPage() + 1) : null;
		List sorted;
		// "relevance" ranks promoted places as nearer; any other sort value, or a null op, sorts
		// by plain distance.
		if (Intrinsics.areEqual(op != null ? op.getSortBy() : null, "relevance")) {
			sorted = CollectionsKt.sortedWith(rawResponse, new PromotedDistanceComparator());
		} else {
			sorted = CollectionsKt.sortedWith(rawResponse, new DistanceComparator());
		}

		NearbyResponse response = ResponseFactory.getInstance().buildPlacesPageResponse(sorted, nextPage, totalAmount, codeResult.getPrimaryValue());
		Intrinsics.checkNotNullExpressionValue(response, "getInstance().buildNearb\u2026, codeResult.successCode)");
		return response;
	}

	/**
	 * The whole query, including the page reset on params, runs only when the Observable is
	 * subscribed.
	 */
	public final Observable<NearbyResponse> observeNearby(OperationType op, PlaceSearchQuery params, EventCodeResult codeResult) {
		Intrinsics.checkNotNullParameter(params, "params");
		Intrinsics.checkNotNullParameter(codeResult, "codeResult");
		Callable callable = () -> {
			return this.queryNearby(op, params, codeResult);
		};
		Observable observable = Observable.fromCallable(callable);
		Intrinsics.checkNotNullExpressionValue(observable, "fromCallable {\n         \u2026ms, codeResult)\n        }");
		return observable;
	}

	/**
	 * A non-empty category list matches any of its ids through one IN clause; otherwise the
	 * selected category is used and must be non-null.
	 */
	public final void appendCategoryFilter(OperationType filter, StringBuilder simpleSQLBuilder) {
		Collection categories = filter.getCategories();
		if (categories != null) {
			if (!categories.isEmpty()) {
				Iterable selectedCategories = filter.getCategories();
				Intrinsics.checkNotNullExpressionValue(selectedCategories, "filter.categories");
				Iterator iterator = selectedCategories.iterator();
				// Example: ids a and b add " AND categoryId IN ('a', 'b') GROUP BY P.placeId", so
				// a place matching both ids appears once.
				simpleSQLBuilder.append(" AND categoryId IN (");

				while (iterator.hasNext()) {
					String categoryId = (String) iterator.next();
					simpleSQLBuilder.append("'" + escapeLiteral(categoryId) + "'");
					if (iterator.hasNext()) {
						simpleSQLBuilder.append(", ");
					}
				}

				simpleSQLBuilder.append(") GROUP BY P.placeId");
				return;
			}
		}

		simpleSQLBuilder.append(" AND categoryId = '" + escapeLiteral(filter.getCategorySelected().getId()) + "'");
	}

	// quotes are doubled so the value stays inside the SQL literal
	private static String escapeLiteral(Object value) {
		// String.valueOf turns null into the text null, so a null id becomes the literal 'null'
		// instead of throwing.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Uses the current local time and day in Joda's default zone. getDayOfWeek gives the ISO
	 * number, 1 for Monday through 7 for Sunday, and the resulting name is matched as a substring
	 * of OH.day. Example: at 14:30:00, a row from 09:00 to 18:00 passes both time() bounds.
	 */
	public final void appendOpenHoursFilter(StringBuilder simpleSQLBuilder) {
		DateTime currentDate = new DateTime();
		String currentTime = currentDate.toString("HH:mm:ss");
		String currentDayName = (new OpeningHoursHelper()).getDayNameForIndex(currentDate.getDayOfWeek());
		simpleSQLBuilder.append(" AND OH.day LIKE '%" + currentDayName + "%'");
		simpleSQLBuilder.append(" AND time(OH.start) <= time('" + currentTime + "')");
		simpleSQLBuilder.append(" AND time(OH.end) >= time('" + currentTime + "')");
	}
}
