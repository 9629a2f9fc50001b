/*
 * Member scope attached to one owning class. It contributes a single generated function named
 * clone.
 */
package app.kotlin.builtins;

import app.descriptors.Access;
import app.descriptors.AttachOrphansCallable;
import app.descriptors.Origin;
import app.descriptors.Origins;

import app.model.ClassNode;
import app.model.NeoDialogContentLambda;
import app.model.StatsDaoHolder;

import app.export.ListFactory;

import app.resolve.DeleteByIdCallable;

import app.scopes.GeneratedFunctionScope;

import app.storage.StorageManager;

import app.lists.EmptyList;

import app.names.CallWriteCallable;

import java.util.List;

public final class CloneFunctionProvider extends GeneratedFunctionScope {
    public static final CallWriteCallable CLONE_NAME = CallWriteCallable.of("clone");

    public CloneFunctionProvider(StorageManager storageManager, ClassNode owner) {
        super(storageManager, owner);
    }

    /**
     * Each call creates a new clone function with origin NONE and the owner's receiver. It
     * initializes the function with three empty lists, the owner's default type, OPEN and
     * Access.DEFAULT, then returns it in a one-element list.
     */
    public final List createCloneFunctions() {
        Origin origin = Origins.NONE;
        ClassNode owner = this.owner;
        NeoDialogContentLambda function = NeoDialogContentLambda.create(owner, CLONE_NAME, 1, origin);
        StatsDaoHolder receiver = owner.getReceiver();
        EmptyList empty = EmptyList.INSTANCE;
        function.initialize(null, receiver, empty, empty, empty, DeleteByIdCallable.of(owner).getDefaultType(), AttachOrphansCallable.OPEN, Access.DEFAULT);
        return ListFactory.listOf(function);
    }
}
