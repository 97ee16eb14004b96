package com.dorrivo.notes.db.manager;

import static app.repository.Stores.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.repository.Stores;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.TodoEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The to-do store of a signed-in user, through TodoManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class TodoStoreTest {

    @Before
    public void setUp() {
        Stores.signIn(8);
    }

    @After
    public void tearDown() {
        Stores.signOut();
    }

    @Test
    public void todoIsSavedReadUpdatedAndDeleted() {
        TodoManager todos = TodoManager.getInstance();
        TodoEntity todo = todo("t1", "call mum");
        // saveTodo answers with the new row id, which must be positive. The empty third lambda
        // discards whatever it is given.
        Long row = result(c -> todos.saveTodo(todo, c, e -> { }));
        assertTrue(row > 0);
        List<TodoEntity> found = result(c -> todos.getTodoById("t1", c));
        assertEquals("call mum", found.get(0).getName());

        todo.setName("call dad");
        Integer updated = result(c -> todos.updateTodo(todo, c, e -> { }));
        // updateTodo answers with the number of rows it changed, here exactly one.
        assertEquals(1, updated.intValue());
        found = result(c -> todos.getTodoById("t1", c));
        assertEquals("call dad", found.get(0).getName());

        Integer deleted = result(c -> todos.removeByIds(Collections.singletonList("t1"), c));
        assertEquals(1, deleted.intValue());
        found = result(c -> todos.getTodoById("t1", c));
        // After removal, getTodoById answers with an empty list, which the check reads directly.
        assertTrue(found.isEmpty());
    }

    @Test
    public void changedTodoIsPushedUntilThePushIsApplied() {
        TodoManager todos = TodoManager.getInstance();
        TodoEntity todo = todo("t2", "water plants");
        Long row = result(c -> todos.saveTodo(todo, c, e -> { }));
        Integer updated = result(c -> todos.updateTodo(todo, c, e -> { }));
        // After saving and updating t2, the changed list must hold it first.
        List<TodoEntity> toPush = result(c -> todos.getChangedTodos(c));
        assertEquals("t2", toPush.get(0).getId());

        CountDownLatch applied = new CountDownLatch(1);
        todos.prepareTodosForPush(Collections.singletonList(todo.toTodo()), applied);
        Stores.await(applied);
        toPush = result(c -> todos.getChangedTodos(c));
        assertTrue(toPush.isEmpty());
    }

    private static TodoEntity todo(String id, String name) {
        TodoEntity todo = new TodoEntity();
        todo.setId(id);
        todo.setName(name);
        // A fixed parent id and a notice time of -1, used as they stand, with a fresh create time
        // from refreshCreateTime.
        todo.setParentId("00000000000000000000000000000002");
        todo.setNoticeTime(-1);
        todo.refreshCreateTime();
        return todo;
    }
}
